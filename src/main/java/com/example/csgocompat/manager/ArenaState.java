package com.example.csgocompat.manager;

/** The number of bot slots each team has in the arena. */
public final class ArenaState {

    private static int botsT = 0;
    private static int botsCT = 0;

    private ArenaState() {
    }

    public static void setBots(int t, int ct) {
        botsT = t;
        botsCT = ct;
    }

    public static int getBotsT() {
        return botsT;
    }

    public static int getBotsCT() {
        return botsCT;
    }
}
