/*
 * Checks the buy menu and purchases: which catalogue entries show given the guns TestServer
 * registers, how an entry is drawn with its price, and that a purchase charges and delivers while
 * each refused purchase changes neither money nor inventory.
 */
package com.example.csgocompat.manager;

import static com.example.csgocompat.TestServer.holds;
import static com.example.csgocompat.TestServer.item;
import static com.example.csgocompat.TestServer.player;
import static com.example.csgocompat.TestServer.stacks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.csgocompat.TestServer;
import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.item.ModItems;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuyCatalogTest {

    @TempDir
    Path dir;

    @BeforeEach
    void setUp() {
        TestServer.reset(dir);
    }

    @Test
    void catalogueHidesGunsMissingFromTheBuildAndKeepsTheKit() {
        List<String> ids = BuyCatalog.available().stream().map(BuyCatalog.Entry::id).toList();
        // p90 is not among TestServer's registered guns, so it is hidden and byId finds nothing,
        // while the kit, which is no gun, stays.
        assertEquals(List.of("glock17", "usp45", "deserteagle", "mp7", "ak12", "ak47", "m4a1", "l96a1", "defuse_kit"), ids);
        // The lookup id is matched regardless of case.
        assertEquals("AK-47", BuyCatalog.byId("AK47").name());
        assertNull(BuyCatalog.byId("p90"));
        assertFalse(BuyCatalog.forTeam("CT").contains(BuyCatalog.byId("ak47")));
        assertTrue(BuyCatalog.forTeam("CT").containsAll(List.of(BuyCatalog.byId("m4a1"), BuyCatalog.byId("mp7"))));
    }

    @Test
    void displayShowsNamePriceAndLore() {
        class_1799 cheap = BuyCatalog.createDisplay(BuyCatalog.byId("mp7"), 1500);
        // The price is green when the money covers it.
        assertEquals("§fMP7 §7- §a$1500", cheap.method_57824(class_9334.field_49631).getString());
        assertEquals(List.of("§7SMGs", "§aClick to buy"),
                cheap.method_57824(class_9334.field_49632).comp_2400().stream().map(class_2561::getString).toList());
        class_1799 dear = BuyCatalog.createDisplay(BuyCatalog.byId("defuse_kit"), 399);
        assertTrue(dear.method_31574(ModItems.DEFUSAL_KIT));
        // 399 is one short of the kit's 400, so the price turns red.
        assertEquals("§fDefuse Kit §7- §c$400", dear.method_57824(class_9334.field_49631).getString());
    }

    @Test
    void purchaseChargesAndDeliversGunWithAmmo() {
        class_3222 player = player("T");
        assertTrue(BuyCatalog.purchase(player, "deserteagle"));
        // The 800 start money minus the Desert Eagle's 700 leaves 100.
        assertEquals(100, EconomyState.get(player.method_5667()));
        assertTrue(holds(player, item("deserteagle"), 1));
        // The ammo is the gun's first compatible ammo, which TestServer registers as ammo_
        // followed by the gun id.
        assertTrue(holds(player, item("ammo_deserteagle"), 64));
    }

    @Test
    void everyRefusalLeavesMoneyAndInventoryUnchanged() {
        class_3222 t = player("T");
        class_3222 ct = player("CT");
        EconomyState.set(ct.method_5667(), 5000);
        // The first kit is bought so that a second one can be refused below.
        assertTrue(BuyCatalog.purchase(ct, "defuse_kit"));
        class_3222 full = player("CT");
        // Fills all 36 inventory slots so no stack can be added.
        for (int i = 0; i < 36; i++) {
            full.method_31548().method_7394(new class_1799(ModItems.DEFUSAL_KIT));
        }
        assertRefused(t, "p90");
        // Refused for T; freePistolCT names usp45 as the CT pistol.
        assertRefused(t, "usp45");
        assertRefused(ct, "defuse_kit");
        // The AK-47's 2700 is above the 800 start money.
        assertRefused(t, "ak47");
        assertRefused(full, "usp45");
        CsgoConfig.get().economyEnabled = false;
        assertRefused(t, "glock17");
        // Turned back on so the next refusal comes from closed buy time alone.
        CsgoConfig.get().economyEnabled = true;
        CsgoMatchState.setBuyTime(false);
        assertRefused(t, "glock17");
        // A player with team "" is on no team.
        assertRefused(player(""), "glock17");
    }

    private static void assertRefused(class_3222 player, String id) {
        // Snapshots money and stack count so each refusal is checked to change neither; the id
        // labels a failing assertion.
        int money = EconomyState.get(player.method_5667());
        int stacks = stacks(player);
        assertFalse(BuyCatalog.purchase(player, id), id);
        assertEquals(money, EconomyState.get(player.method_5667()), id);
        assertEquals(stacks, stacks(player), id);
    }
}
