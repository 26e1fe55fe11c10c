package com.example.csgocompat;

import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.item.ModItems;
import com.example.csgocompat.manager.ArenaState;
import com.example.csgocompat.manager.CsgoMatchState;
import com.example.csgocompat.manager.EconomyState;
import com.vicmatskiv.pointblank.item.AmmoItem;
import com.vicmatskiv.pointblank.item.GunItem;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/** Test fixture: a few Point-Blank guns registered as the host does, and fresh mod state. */
public final class TestServer {

    static {
        for (String id : List.of("glock17", "usp45", "deserteagle", "mp7", "ak12", "ak47", "m4a1", "l96a1")) {
            AmmoItem ammo = new AmmoItem(new class_1792.class_1793());
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pointblank", "ammo_" + id), ammo);
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pointblank", id),
                    new GunItem(new class_1792.class_1793(), List.of(ammo)));
        }
        ModItems.register();
    }

    private TestServer() {
    }

    /** Default settings (written to {@code dir}), empty ledgers, no arena bots, buy time open. */
    public static void reset(Path dir) {
        CsgoConfig.load(dir.resolve("csgo_mc.json"));
        EconomyState.clear();
        ArenaState.setBots(0, 0);
        CsgoMatchState.setBuyTime(true);
    }

    /** A player on {@code team} with the start money. */
    public static class_3222 player(String team) {
        class_3222 player = new class_3222(team);
        CsgoMatchState.setTeam(player, team);
        EconomyState.ensureInitialised(player);
        return player;
    }

    public static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("pointblank", id));
    }

    /** The number of stacks in the player's inventory. */
    public static int stacks(class_3222 player) {
        int[] count = {0};
        player.method_31548().method_55753(stack -> ++count[0] < 0);
        return count[0];
    }

    public static boolean holds(class_3222 player, class_1792 item, int count) {
        return player.method_31548().method_55753(stack -> stack.method_31574(item) && stack.method_7947() == count);
    }
}
