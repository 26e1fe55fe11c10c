/*
 * Checks that start-up replaces the settings with freshly loaded ones and registers the kit, and
 * that a settings file naming only some keys keeps the defaults for the rest. After each test the
 * settings are reloaded as defaults written into the temp directory.
 */
package com.example.csgocompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.example.csgocompat.config.CsgoConfig;
import com.example.csgocompat.item.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsGoCompatModTest {

    @TempDir
    Path dir;

    @AfterEach
    void tearDown() {
        TestServer.reset(dir);
    }

    @Test
    void startLoadsTheSettingsAndRegistersTheKit() {
        CsgoConfig before = CsgoConfig.get();
        // Reads or creates config/csgo_mc.json relative to the working directory, not the temp
        // directory.
        new CsGoCompatMod().onInitialize();
        // load always assigns a new instance, parsed or default, so the reference changes even
        // when the values do not.
        assertNotSame(before, CsgoConfig.get());
        assertSame(ModItems.DEFUSAL_KIT, class_7923.field_41178.method_10223(class_2960.method_60655("csgo_mc", "defusal_kit")));
    }

    @Test
    void settingsAreReadAndAMissingKeyKeepsItsDefault() throws IOException {
        Path file = dir.resolve("csgo_mc.json");
        Files.writeString(file, "{\"rewardWin\": 1000, \"botAwpChance\": 0}");
        CsgoConfig.load(file);
        assertEquals(1000, CsgoConfig.get().rewardWin);
        assertEquals(0f, CsgoConfig.get().botAwpChance);
        assertEquals(800, CsgoConfig.get().moneyStart);
    }
}
