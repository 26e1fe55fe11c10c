package com.example.csgocompat.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mod's settings, read from {@code config/csgo_mc.json}. A key missing from the file keeps its
 * default; a missing file is written with the defaults.
 */
public final class CsgoConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static CsgoConfig instance = new CsgoConfig();

    public boolean economyEnabled = true;
    public boolean botsUseEconomy = true;
    public int moneyStart = 800;
    public int moneyMax = 16000;
    public int rewardWin = 3250;
    public int rewardLossBase = 1400;
    public int rewardLossStep = 500;
    public int rewardLossMax = 3400;
    public int rewardPlantTeam = 800;
    public int rewardPlant = 300;
    public int rewardDefuse = 300;
    public int rewardKillDefault = 300;
    public String freePistolT = "glock17";
    public String freePistolCT = "usp45";
    public int botEcoThreshold = 2000;
    public float botSaveChance = 0.5f;
    public float botAwpChance = 0.2f;

    /** @return the loaded settings (the defaults before any {@link #load}). */
    public static CsgoConfig get() {
        return instance;
    }

    /** Read the settings from {@code file}, or write the defaults there when it does not exist. */
    public static void load(Path file) {
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    instance = GSON.fromJson(reader, CsgoConfig.class);
                }
            } else {
                instance = new CsgoConfig();
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.writeString(file, GSON.toJson(instance));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
