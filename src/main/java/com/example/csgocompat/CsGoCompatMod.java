package com.example.csgocompat;

import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.entity.CounterTerroristEntity;
import com.example.csgocompat.entity.TerroristEntity;
import com.example.csgocompat.item.ModItems;
import com.example.csgocompat.manager.CsgoMatchState;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

/** The mod's entrypoint: loads {@code config/csgo_mc.json} and registers the mod's items. */
public final class CsGoCompatMod implements ModInitializer {

    public static final String MOD_ID = "csgo_mc";

    @Override
    public void onInitialize() {
        CsgoConfig.load(Path.of("config", MOD_ID + ".json"));
        ModItems.register();
    }

    /** @return "T" or "CT" for a bot or a player on a team, "" otherwise. */
    public static String getTeam(class_1297 entity) {
        if (entity instanceof TerroristEntity) {
            return "T";
        }
        if (entity instanceof CounterTerroristEntity) {
            return "CT";
        }
        if (entity instanceof class_3222 player) {
            return CsgoMatchState.resolveTeam(player);
        }
        return "";
    }
}
