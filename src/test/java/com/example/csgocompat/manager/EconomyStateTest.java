/*
 * Checks the money ledgers of players and arena bots: clamping, the pistol-round reset, round-end
 * pay with its loss streak and plant bonus, kill, plant and defuse rewards, and which bots count
 * as survivors. Each test starts from default settings, so money begins at 800.
 */
package com.example.csgocompat.manager;

import static com.example.csgocompat.TestServer.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.csgocompat.TestServer;
import com.example.csgocompat.entity.CounterTerroristEntity;
import com.example.csgocompat.entity.TerroristEntity;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EconomyStateTest {

    @TempDir
    Path dir;

    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = new class_3218();
    private class_3222 t;
    private class_3222 ct;

    @BeforeEach
    void setUp() {
        TestServer.reset(dir);
        t = player("T");
        ct = player("CT");
        // Puts the three players, one on no team, in the server's player list that the round-end
        // and reset calls receive.
        server.method_3760().method_14571().addAll(List.of(t, ct, player("")));
    }

    private int money(class_3222 player) {
        return EconomyState.get(player.method_5667());
    }

    private TerroristEntity tBot(int slot) {
        TerroristEntity bot = new TerroristEntity(world);
        bot.botSlot = slot;
        world.method_8649(bot);
        return bot;
    }

    @Test
    void playerMoneyStartsResetsAndIsClampedToTheMax() {
        UUID id = t.method_5667();
        // 20000 on top of 800 is clamped to the 16000 moneyMax, and the following -20000 to 0.
        EconomyState.add(id, 20000);
        assertEquals(16000, EconomyState.get(id));
        EconomyState.add(id, -20000);
        assertEquals(0, EconomyState.get(id));
        EconomyState.setBot("CT", 1, -5);
        assertEquals(0, EconomyState.getBot("CT", 1));
        // An existing balance, even 0, is not reset to the start money.
        EconomyState.ensureInitialised(t);
        assertEquals(0, EconomyState.get(id));
        // The player and the CT bot entry set to 0 above both read 800 after the pistol-round
        // reset.
        EconomyState.resetForPistolRound(server);
        assertEquals(800, EconomyState.get(id));
        assertEquals(800, EconomyState.getBot("CT", 1));
        EconomyState.clear();
        assertEquals(0, EconomyState.get(id));
    }

    @Test
    void roundEndPaysWinnersLosersAndBots() {
        // One T bot and two CT bots: T slot 1 lies outside the count, gets no pay and reads 800,
        // while CT slot 1 is inside.
        ArenaState.setBots(1, 2);
        EconomyState.awardRoundEnd(server, "CT", false);
        assertEquals(800 + 1400, money(t));
        assertEquals(800 + 3250, money(ct));
        assertEquals(800 + 1400, EconomyState.getBot("T", 0));
        assertEquals(800, EconomyState.getBot("T", 1));
        assertEquals(800 + 3250, EconomyState.getBot("CT", 1));
    }

    @Test
    void lossPayClimbsWithTheStreakUpToTheMaxAndTheWinnerResets() {
        // Loss pay is 1400 plus 500 per earlier consecutive loss, capped at 3400: the fifth loss
        // gives 1400 + 4 × 500 = 3400 and the sixth stays there.
        int[] pay = {1400, 1900, 2400, 2900, 3400, 3400};
        for (int expected : pay) {
            EconomyState.set(t.method_5667(), 0);
            EconomyState.awardRoundEnd(server, "CT", false);
            assertEquals(expected, money(t));
        }
        // A T win ends T's loss streak, so the next loss pays the base 1400 again.
        EconomyState.awardRoundEnd(server, "T", false);
        EconomyState.set(t.method_5667(), 0);
        EconomyState.awardRoundEnd(server, "CT", false);
        assertEquals(1400, money(t));
    }

    @Test
    void plantBonusGoesToLosingTsOnly() {
        ArenaState.setBots(1, 1);
        EconomyState.awardRoundEnd(server, "CT", true);
        // Losing Ts after a plant get the loss pay plus the 800 team bonus.
        assertEquals(800 + 1400 + 800, money(t));
        assertEquals(800 + 1400 + 800, EconomyState.getBot("T", 0));
        assertEquals(800 + 3250, money(ct));
        EconomyState.awardRoundEnd(server, "T", true);
        // When T wins after a plant, Ts get only the win pay and CTs, on their first loss, the
        // base 1400.
        assertEquals(3000 + 3250, money(t));
        assertEquals(4050 + 1400, money(ct));
    }

    @Test
    void killsPayPlayersAndBots() {
        TerroristEntity bot = tBot(2);
        // The default 300 kill reward on top of the 800 start, for a player and for a bot credited
        // to its slot.
        EconomyState.awardKill(t, new CounterTerroristEntity(world));
        EconomyState.awardKill(bot, ct);
        assertEquals(1100, money(t));
        assertEquals(1100, EconomyState.getBot("T", 2));
    }

    @Test
    void teamKillsAndSelfKillsPayNothing() {
        TerroristEntity bot = tBot(0);
        // A kill on one's own team, on oneself, or by a teamless player pays nothing.
        EconomyState.awardKill(t, bot);
        EconomyState.awardKill(bot, t);
        EconomyState.awardKill(t, t);
        EconomyState.awardKill(player(""), ct);
        assertEquals(800, money(t));
        assertEquals(800, EconomyState.getBot("T", 0));
    }

    @Test
    void plantAndDefuseReward() {
        EconomyState.awardPlant(t);
        // Plant and defuse rewards are both 300, so each balance reaches 1100.
        EconomyState.awardBotPlant(tBot(3));
        EconomyState.awardDefuse(ct);
        assertEquals(1100, money(t));
        assertEquals(1100, EconomyState.getBot("T", 3));
        assertEquals(1100, money(ct));
    }

    @Test
    void survivorsAreTheLiveBotsWithASlot() {
        TerroristEntity alive = tBot(0);
        alive.primaryGunId = "ak47";
        // A discarded bot and one without a slot are not survivors; a live CT bot counts even
        // without a gun.
        tBot(1).method_31472();
        tBot(-1);
        CounterTerroristEntity ctBot = new CounterTerroristEntity(world);
        ctBot.botSlot = 0;
        world.method_8649(ctBot);
        EconomyState.snapshotBotSurvivors(world);
        assertTrue(EconomyState.botSurvived("T", 0));
        assertEquals("ak47", EconomyState.botLastGun("T", 0));
        assertFalse(EconomyState.botSurvived("T", 1));
        assertFalse(EconomyState.botSurvived("T", -1));
        assertTrue(EconomyState.botSurvived("CT", 0));
    }
}
