package com.example.csgocompat.manager;

import com.example.csgocompat.CsGoCompatMod;
import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.entity.CounterTerroristEntity;
import com.example.csgocompat.entity.TerroristEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5575;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side economy ledger.
 *
 * <p>Covers two parallel ledgers:</p>
 * <ul>
 *   <li><b>Player money</b>: {@link #MONEY} map keyed by player UUID, accessed through
 *   {@link #get}/{@link #set}.</li>
 *   <li><b>Bot money</b> ({@link #BOT_MONEY}): keyed by {@code "T:n"} / {@code "CT:n"}. Symmetric to
 *   player money so bots can buy/save and carry forward across rounds.</li>
 * </ul>
 *
 * <p>The mode switch is {@link CsgoConfig#economyEnabled}: true -> the economy drives purchases /
 * rewards; false -> every bot keeps its default spawn kit and no buys happen.</p>
 */
public final class EconomyState {

    private static final Map<UUID, Integer> MONEY = new HashMap<>();

    /** Per-bot money keyed by {@code team:slot} ("T:3", "CT:0"). Kept symmetric to player money. */
    private static final Map<String, Integer> BOT_MONEY = new HashMap<>();

    /** Last gun each bot was equipped with, keyed by {@link #botKey}. */
    private static final Map<String, String> BOT_LAST_GUN = new HashMap<>();

    /** Bots that were alive at the last round-end snapshot (they may keep their gun next round). */
    private static final Set<String> BOT_SURVIVORS = new HashSet<>();

    private static int lossStreakT = 0;
    private static int lossStreakCT = 0;

    private EconomyState() {
    }

    /** Stable key for a bot by team and slot. */
    public static String botKey(String team, int slot) {
        return team + ":" + slot;
    }

    public static int getBot(String team, int slot) {
        return BOT_MONEY.getOrDefault(botKey(team, slot), CsgoConfig.get().moneyStart);
    }

    public static void setBot(String team, int slot, int amount) {
        int cap = Math.max(0, CsgoConfig.get().moneyMax);
        BOT_MONEY.put(botKey(team, slot), Math.max(0, Math.min(cap, amount)));
    }

    public static void addBot(String team, int slot, int delta) {
        setBot(team, slot, getBot(team, slot) + delta);
    }

    /** @return true if this team/slot bot was alive at the last round-end snapshot. */
    public static boolean botSurvived(String team, int slot) {
        return BOT_SURVIVORS.contains(botKey(team, slot));
    }

    /** @return the gun id the bot was last equipped with (for fee-free re-equip) or null. */
    public static String botLastGun(String team, int slot) {
        return BOT_LAST_GUN.get(botKey(team, slot));
    }

    /** Record the gun a bot was equipped with this round so the next round knows what it carried. */
    public static void rememberBotGun(String team, int slot, String gunId) {
        BOT_LAST_GUN.put(botKey(team, slot), gunId);
    }

    /**
     * Snapshot which bots are still alive at the end of this round together with their primary gun,
     * so the next round's spawn can re-equip them with no fee.
     */
    public static void snapshotBotSurvivors(class_3218 level) {
        BOT_SURVIVORS.clear();
        if (level == null) {
            return;
        }
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled || !cfg.botsUseEconomy) {
            return;
        }
        List<TerroristEntity> ts = new ArrayList<>();
        level.method_47538(class_5575.method_31795(TerroristEntity.class),
                e -> e.method_5805(), ts);
        for (TerroristEntity t : ts) {
            if (t.botSlot >= 0) {
                BOT_SURVIVORS.add(botKey("T", t.botSlot));
                BOT_LAST_GUN.put(botKey("T", t.botSlot), t.primaryGunId);
            }
        }
        List<CounterTerroristEntity> cts = new ArrayList<>();
        level.method_47538(class_5575.method_31795(CounterTerroristEntity.class),
                e -> e.method_5805(), cts);
        for (CounterTerroristEntity ct : cts) {
            if (ct.botSlot >= 0) {
                BOT_SURVIVORS.add(botKey("CT", ct.botSlot));
                BOT_LAST_GUN.put(botKey("CT", ct.botSlot), ct.primaryGunId);
            }
        }
    }

    public static int get(UUID id) {
        return MONEY.getOrDefault(id, 0);
    }

    public static void set(UUID id, int amount) {
        int cap = Math.max(0, CsgoConfig.get().moneyMax);
        MONEY.put(id, Math.max(0, Math.min(cap, amount)));
    }

    public static void add(UUID id, int delta) {
        set(id, get(id) + delta);
    }

    /** Reset money to the start amount for everyone (called at game start / pistol round). */
    public static void resetForPistolRound(MinecraftServer server) {
        MONEY.clear();
        BOT_MONEY.clear(); // bots start from moneyStart next round
        BOT_LAST_GUN.clear();
        BOT_SURVIVORS.clear();
        lossStreakT = 0;
        lossStreakCT = 0;
        if (server == null) {
            return;
        }
        int start = CsgoConfig.get().moneyStart;
        for (class_3222 player : server.method_3760().method_14571()) {
            String team = CsgoMatchState.resolveTeam(player);
            if (team.equals("T") || team.equals("CT")) {
                set(player.method_5667(), start);
            }
        }
    }

    public static void clear() {
        MONEY.clear();
        BOT_MONEY.clear();
        BOT_LAST_GUN.clear();
        BOT_SURVIVORS.clear();
        lossStreakT = 0;
        lossStreakCT = 0;
    }

    /** Initialise a player's money if they have no ledger entry yet. */
    public static void ensureInitialised(class_3222 player) {
        if (!CsgoConfig.get().economyEnabled) {
            return;
        }
        if (!MONEY.containsKey(player.method_5667())) {
            set(player.method_5667(), CsgoConfig.get().moneyStart);
        }
    }

    /**
     * Apply the end-of-round money payout for every player who is on "T" or "CT".
     * {@code winner} is "T" (Terrorists) or "CT" (Counter-Terrorists).
     *
     * <p>Also applies the bomb-planted team bonus ({@link CsgoConfig#rewardPlantTeam}) to losing Ts.</p>
     */
    public static void awardRoundEnd(MinecraftServer server, String winner, boolean bombPlanted) {
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled || server == null) {
            // economy disabled: keep amounts unchanged
            return;
        }

        if (!winner.equals("T") && !winner.equals("CT")) {
            return;
        }
        String loser = winner.equals("T") ? "CT" : "T";

        // Streak update: winner streak goes to zero, loser streak increments
        if (winner.equals("T")) {
            lossStreakT = 0;
            lossStreakCT++;
        } else {
            lossStreakCT = 0;
            lossStreakT++;
        }
        int loserStreak = loser.equals("T") ? lossStreakT : lossStreakCT;
        int lossPay = Math.min(cfg.rewardLossMax, cfg.rewardLossBase + cfg.rewardLossStep * Math.max(0, loserStreak - 1));

        for (class_3222 player : server.method_3760().method_14571()) {
            String team = CsgoMatchState.resolveTeam(player);
            int gain = 0;
            if (team.equals(winner)) {
                gain += cfg.rewardWin;
            } else if (team.equals(loser)) {
                gain += lossPay;
            } else {
                continue;
            }
            if (bombPlanted && team.equals("T") && !winner.equals("T")) {
                gain += cfg.rewardPlantTeam;
            }
            add(player.method_5667(), gain);
            notify(player, gain);
        }

        // Bot money: symmetric to the player payout so bots carry forward and can save.
        if (cfg.botsUseEconomy) {
            awardRoundEndToBots("T", winner, lossPay, bombPlanted);
            awardRoundEndToBots("CT", winner, lossPay, bombPlanted);
        }
    }

    /** Winner/loser/plant-bonus payout for one team's bots (quiet: bots have no player to toast). */
    private static void awardRoundEndToBots(String team, String winner, int lossPay, boolean bombPlanted) {
        CsgoConfig cfg = CsgoConfig.get();
        int botCount = "T".equals(team) ? ArenaState.getBotsT() : ArenaState.getBotsCT();
        for (int slot = 0; slot < botCount; slot++) {
            int gain = team.equals(winner) ? cfg.rewardWin : lossPay;
            if (bombPlanted && team.equals("T") && !winner.equals("T")) {
                gain += cfg.rewardPlantTeam;
            }
            addBot(team, slot, gain);
        }
    }

    /**
     * Reward for a kill. Players get a plain (action-bar) toast; bots credit their own ledger quietly.
     */
    public static void awardKill(class_1297 killer, class_1297 victim) {
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled) {
            return;
        }
        if (killer == null || victim == null || victim == killer) {
            return;
        }
        String killerTeam = CsGoCompatMod.getTeam(killer);
        if (!killerTeam.equals("T") && !killerTeam.equals("CT")) {
            return;
        }
        // Don't reward team-killing
        String victimTeam = CsGoCompatMod.getTeam(victim);
        if (killerTeam.equals(victimTeam)) {
            return;
        }
        if (killer instanceof class_3222 playerKiller) {
            add(playerKiller.method_5667(), cfg.rewardKillDefault);
            notify(playerKiller, cfg.rewardKillDefault);
        } else if (cfg.botsUseEconomy) {
            // Bot killer: credit the bot's own ledger so it can save/buy.
            int slot = botSlotOf(killer);
            if (slot >= 0) {
                addBot(killerTeam, slot, cfg.rewardKillDefault);
            }
        }
    }

    /** @return the bot slot for a TerroristEntity / CounterTerroristEntity, or -1. */
    private static int botSlotOf(class_1297 entity) {
        if (entity instanceof TerroristEntity t) {
            return t.botSlot;
        }
        if (entity instanceof CounterTerroristEntity ct) {
            return ct.botSlot;
        }
        return -1;
    }

    /** Reward for planting the bomb (the planter). */
    public static void awardPlant(class_3222 planter) {
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled || planter == null) {
            return;
        }
        add(planter.method_5667(), cfg.rewardPlant);
        notify(planter, cfg.rewardPlant);
    }

    /**
     * Bot-planter payout: credits the planting T bot's own ledger with the plant reward.
     */
    public static void awardBotPlant(class_1297 planter) {
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled || !cfg.botsUseEconomy) {
            return;
        }
        int slot = botSlotOf(planter);
        if (slot >= 0) {
            addBot("T", slot, cfg.rewardPlant);
        }
    }

    /**
     * Reward for a defuse (the defuser). Player-only.
     */
    public static void awardDefuse(class_3222 defuser) {
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled || defuser == null) {
            return;
        }
        add(defuser.method_5667(), cfg.rewardDefuse);
        notify(defuser, cfg.rewardDefuse);
    }

    private static void notify(class_3222 player, int gained) {
        if (gained == 0) {
            return;
        }
        player.method_7353(class_2561.method_43470("§a+$" + gained + " §7($" + get(player.method_5667()) + ")"), true);
    }
}
