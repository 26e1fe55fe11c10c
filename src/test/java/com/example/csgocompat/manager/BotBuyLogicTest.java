/*
 * Checks how a bot picks its round gun from its money, a fixed roll and the gun it survived with.
 * Each buy seeds the bot's money in slot 0, equips the bot, and checks that the main hand holds
 * the gun recorded for that slot.
 */
package com.example.csgocompat.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.csgocompat.TestServer;
import com.example.csgocompat.entity.CounterTerroristEntity;
import com.example.csgocompat.entity.TerroristEntity;

import java.nio.file.Path;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BotBuyLogicTest {

    @TempDir
    Path dir;

    private final class_3218 world = new class_3218();

    @BeforeEach
    void setUp() {
        TestServer.reset(dir);
    }

    /** Equips a bot of {@code team} with {@code money} on a fixed roll; returns its gun. */
    private String buy(String team, int money, float roll) {
        class_1308 bot = "T".equals(team) ? new TerroristEntity(world) : new CounterTerroristEntity(world);
        EconomyState.setBot(team, 0, money);
        // A constant roll makes every random choice repeatable.
        BotBuyLogic.equipForRound(bot, team, 0, () -> roll);
        assertTrue(bot.method_6118(class_1304.field_6173).method_31574(TestServer.item(EconomyState.botLastGun(team, 0))));
        return EconomyState.botLastGun(team, 0);
    }

    @Test
    void botBuysARifleAndIsCharged() {
        assertEquals("ak47", buy("T", 3000, 0.9f));
        // 3000 - 300 left means the AK-47 cost 2700.
        assertEquals(300, EconomyState.getBot("T", 0));
    }

    @Test
    void survivorKeepsItsGunForFree() {
        TerroristEntity bot = new TerroristEntity(world);
        bot.botSlot = 0;
        bot.primaryGunId = "l96a1";
        world.method_8649(bot);
        // A live slot-0 bot holding the sniper is recorded as a survivor, so it keeps that gun and
        // pays nothing.
        EconomyState.snapshotBotSurvivors(world);
        assertEquals("l96a1", buy("T", 3000, 0.9f));
        assertEquals(3000, EconomyState.getBot("T", 0));
        bot.primaryGunId = "glock17";
        EconomyState.snapshotBotSurvivors(world);
        // After surviving with only the free pistol, the bot buys a rifle again.
        assertEquals("ak47", buy("T", 3000, 0.9f));
    }

    @Test
    void poorBotSavesWithTheFreePistol() {
        // 1999 is one below the default botEcoThreshold of 2000.
        assertEquals("usp45", buy("CT", 1999, 0.9f));
        assertEquals(1999, EconomyState.getBot("CT", 0));
        // Above the threshold, a roll of 0.1 under the default botSaveChance of 0.5 still keeps
        // the free pistol.
        assertEquals("usp45", buy("CT", 2500, 0.1f));
    }

    @Test
    void awpOnALowRollThenTheFirstAffordableRifleThenAnSmg() {
        // 0.1 is under the default botAwpChance of 0.2 and gets the sniper; 0.2 is not and gets
        // the rifle.
        assertEquals("l96a1", buy("T", 5000, 0.1f));
        assertEquals("ak47", buy("T", 5000, 0.2f));
        // 2600 is short of the AK-47's 2700, so the ak12 follows.
        assertEquals("ak12", buy("T", 2600, 0.9f));
        assertEquals("mp7", buy("CT", 2500, 0.9f));
    }
}
