/*
 * Holds the defusal kit as one shared item instance and registers it in the item registry under
 * csgo_mc:defusal_kit, which must happen before the kit can be found by that id.
 */
package com.example.csgocompat.item;

import com.example.csgocompat.CsGoCompatMod;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** The mod's own items. */
public final class ModItems {

    public static final class_1792 DEFUSAL_KIT = new class_1792(new class_1792.class_1793());

    private ModItems() {
    }

    /** Register the items under the mod's namespace. */
    public static void register() {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(CsGoCompatMod.MOD_ID, "defusal_kit"),
                DEFUSAL_KIT);
    }
}
