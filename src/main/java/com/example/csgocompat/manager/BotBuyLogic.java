package com.example.csgocompat.manager;

import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.entity.CounterTerroristEntity;
import com.example.csgocompat.entity.TerroristEntity;
import com.example.csgocompat.util.GunUtil;

import net.minecraft.class_1308;
import net.minecraft.class_5819;

/**
 * Lightweight CS2-style bot buy logic. Re-equips a bot for the round it spawns into: based on the
 * bot's remembered money, it either saves (free pistol) or buys a plausible weapon, then equips it
 * through {@code TerroristEntity.equipPrimary} / {@code CounterTerroristEntity.equipPrimary}.
 *
 * <p>It is deliberately headless numeric logic — no GUI, no pathing, no item component plumbing. All
 * chance/threshold values come from {@link CsgoConfig}, so you can nudge how aggressive the bots buy
 * (or turn aggression off (set {@code botSaveChance} high / {@code botAwpChance} to 0)) without code
 * changes.</p>
 */
public final class BotBuyLogic {

    private BotBuyLogic() {
    }

    // ---- buy preference lists (registry ids) ----
    private static final String[] T_RIFLES = {"ak47", "scarl", "ak12"};
    private static final String[] CT_RIFLES = {"m4a1", "aug", "hk416"};
    private static final String[] SMGS = {"p90", "mp7", "mp5", "vector", "ump45"};
    private static final String SNIPER = "l96a1"; // AWP

    /**
     * Re-equip a freshly spawned bot. A no-op when the economy or bot-economy mode is disabled (so
     * bots keep their spawn kit).
     */
    public static void equipForRound(class_1308 bot, String team, int slot, class_5819 random) {
        CsgoConfig cfg = CsgoConfig.get();
        if (!cfg.economyEnabled || !cfg.botsUseEconomy) {
            return;
        }

        String pistol = "T".equals(team) ? cfg.freePistolT : cfg.freePistolCT;

        // Remembered gun: if the bot survived the previous round with a real gun other than the
        // free pistol, keep the primary without spending money.
        if (EconomyState.botSurvived(team, slot)) {
            String kept = EconomyState.botLastGun(team, slot);
            if (kept != null && GunUtil.isRealGun(kept) && !kept.equals(pistol)) {
                applyGun(bot, kept);
                return;
            }
        }

        int money = EconomyState.getBot(team, slot);

        String choice = decide(team, money, random);

        if (choice == null) {
            // saved / can't afford anything -> free pistol, nothing is charged.
            applyGun(bot, pistol);
            EconomyState.rememberBotGun(team, slot, pistol);
            return;
        }

        BuyCatalog.Entry entry = BuyCatalog.byId(choice);
        if (entry == null) {
            applyGun(bot, pistol);
            return;
        }
        EconomyState.addBot(team, slot, -entry.price());
        applyGun(bot, choice);
        EconomyState.rememberBotGun(team, slot, choice);
    }

    /** @return the id of the gun to buy, or null to save. */
    private static String decide(String team, int money, class_5819 random) {
        CsgoConfig cfg = CsgoConfig.get();

        if (money < cfg.botEcoThreshold) {
            return null; // too poor -> save
        }

        boolean canFullBuy = money >= cheapestPrice("T".equals(team) ? T_RIFLES : CT_RIFLES);
        if (!canFullBuy && random.method_43057() < cfg.botSaveChance) {
            return null; // can't afford a rifle -> sometimes save deliberately
        }

        // 1) the AWP, not every round (or set botAwpChance = 0 to forbid it)
        if (affordable(SNIPER, money) && random.method_43057() < cfg.botAwpChance) {
            return SNIPER;
        }

        // 2) the first affordable rifle in the team's preference order
        for (String rifle : ("T".equals(team) ? T_RIFLES : CT_RIFLES)) {
            if (affordable(rifle, money)) {
                return rifle;
            }
        }

        // 3) the first affordable SMG (priciest first)
        for (String smg : SMGS) {
            if (affordable(smg, money)) {
                return smg;
            }
        }

        return null;
    }

    private static boolean affordable(String id, int money) {
        BuyCatalog.Entry entry = BuyCatalog.byId(id);
        return entry != null && money >= entry.price();
    }

    private static int cheapestPrice(String[] ids) {
        int best = Integer.MAX_VALUE;
        for (String id : ids) {
            BuyCatalog.Entry entry = BuyCatalog.byId(id);
            if (entry != null) {
                best = Math.min(best, entry.price());
            }
        }
        return best == Integer.MAX_VALUE ? 0 : best;
    }

    /** Set the bot's primary gun on its concrete type and equip it. */
    private static void applyGun(class_1308 bot, String gunId) {
        if (bot instanceof TerroristEntity t) {
            t.primaryGunId = gunId;
            t.equipPrimary();
        } else if (bot instanceof CounterTerroristEntity ct) {
            ct.primaryGunId = gunId;
            ct.equipPrimary();
        }
    }
}
