package com.example.csgocompat.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

/** Each player's team and whether buy time is open, as set by the round flow. */
public final class CsgoMatchState {

    private static final Map<UUID, String> TEAMS = new HashMap<>();

    private static boolean buyTime = false;

    private CsgoMatchState() {
    }

    public static void setTeam(class_3222 player, String team) {
        TEAMS.put(player.method_5667(), team);
    }

    public static void setBuyTime(boolean open) {
        buyTime = open;
    }

    /** @return "T", "CT", or "" when the player plays on no team. */
    public static String resolveTeam(class_3222 player) {
        String team = TEAMS.get(player.method_5667());
        return team == null ? "" : team;
    }

    /** @return true while buy time is open and the player plays T or CT. */
    public static boolean canBuy(class_3222 player) {
        String team = resolveTeam(player);
        return buyTime && (team.equals("T") || team.equals("CT"));
    }
}
