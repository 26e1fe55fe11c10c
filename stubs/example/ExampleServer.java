// The example: does the host's part (the server, Fabric Loader, Point-Blank's registrations and the
// mod's round flow) and walks two rounds through the mod's public calls, printing what happens.
package example;

import com.example.csgocompat.CsGoCompatMod;
import com.example.csgocompat.entity.CounterTerroristEntity;
import com.example.csgocompat.entity.TerroristEntity;
import com.example.csgocompat.manager.ArenaState;
import com.example.csgocompat.manager.BotBuyLogic;
import com.example.csgocompat.manager.BuyCatalog;
import com.example.csgocompat.manager.CsgoMatchState;
import com.example.csgocompat.manager.EconomyState;
import com.vicmatskiv.pointblank.item.AmmoItem;
import com.vicmatskiv.pointblank.item.GunItem;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class ExampleServer {

    public static void main(String[] args) {
        // Point-Blank registers its guns (a few of the catalogue's ids, so the rest is hidden)
        for (String id : List.of("glock17", "usp45", "deserteagle", "mp7", "ak47", "m4a1", "l96a1")) {
            AmmoItem ammo = new AmmoItem(new class_1792.class_1793());
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pointblank", "ammo_" + id), ammo);
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pointblank", id),
                    new GunItem(new class_1792.class_1793(), List.of(ammo)));
        }
        new CsGoCompatMod().onInitialize();
        System.out.println("Buy menu: " + BuyCatalog.available().stream().map(BuyCatalog.Entry::id).toList());

        // In Minecraft, MinecraftServer is abstract, and a server world or player cannot be built
        // without a server, world and profile; these bare constructors exist only in the stubs.
        MinecraftServer server = new MinecraftServer();
        class_3218 world = new class_3218();
        class_3222 alice = new class_3222("alice");
        class_3222 bob = new class_3222("bob");
        server.method_3760().method_14571().addAll(List.of(alice, bob));
        CsgoMatchState.setTeam(alice, "T");
        CsgoMatchState.setTeam(bob, "CT");
        TerroristEntity tBot = new TerroristEntity(world);
        CounterTerroristEntity ctBot = new CounterTerroristEntity(world);
        tBot.botSlot = 0;
        ctBot.botSlot = 0;
        world.method_8649(tBot);
        world.method_8649(ctBot);
        ArenaState.setBots(1, 1);
        class_5819 random = class_5819.method_43049(7);
        EconomyState.resetForPistolRound(server);

        for (int round = 1; round <= 2; round++) {
            System.out.println("--- Round " + round);
            BotBuyLogic.equipForRound(tBot, "T", 0, random);
            BotBuyLogic.equipForRound(ctBot, "CT", 0, random);
            System.out.println("T bot: " + tBot.primaryGunId + " ($" + EconomyState.getBot("T", 0)
                    + "), CT bot: " + ctBot.primaryGunId + " ($" + EconomyState.getBot("CT", 0) + ")");
            CsgoMatchState.setBuyTime(true);
            System.out.println("alice sees " + BuyCatalog.createDisplay(BuyCatalog.byId("ak47"),
                    EconomyState.get(alice.method_5667())).method_57824(class_9334.field_49631).getString());
            for (String id : round == 1 ? List.of("ak47", "deserteagle", "m4a1") : List.of("ak47")) {
                BuyCatalog.purchase(alice, id);
            }
            BuyCatalog.purchase(bob, "defuse_kit");
            BuyCatalog.purchase(bob, round == 1 ? "defuse_kit" : "m4a1");
            CsgoMatchState.setBuyTime(false);
            System.out.println("alice holds ammo_deserteagle x64: " + alice.method_31548().method_55753(stack ->
                    stack.method_31574(class_7923.field_41178.method_10223(class_2960.method_60655("pointblank",
                            "ammo_deserteagle"))) && stack.method_7947() == 64));

            EconomyState.awardKill(alice, ctBot);
            ctBot.method_31472();
            EconomyState.awardPlant(alice);
            EconomyState.awardRoundEnd(server, "T", true);
            EconomyState.snapshotBotSurvivors(world);
            System.out.println("After the round: alice $" + EconomyState.get(alice.method_5667()) + ", bob $"
                    + EconomyState.get(bob.method_5667()) + ", T bot $" + EconomyState.getBot("T", 0)
                    + ", CT bot $" + EconomyState.getBot("CT", 0));
            ctBot = new CounterTerroristEntity(world);
            ctBot.botSlot = 0;
            world.method_8649(ctBot);
        }
    }
}
