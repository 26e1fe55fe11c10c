package com.example.csgocompat.util;

import com.vicmatskiv.pointblank.item.GunItem;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** The bridge to Point-Blank's guns through the item registry. */
public final class GunUtil {

    private GunUtil() {
    }

    /** @return true if {@code pointblank:<id>} is a registered Point-Blank gun. */
    public static boolean isRealGun(String id) {
        return item(id) instanceof GunItem;
    }

    /** @return one of the gun, or the empty stack when {@code id} is no gun. */
    public static class_1799 getGunItemStack(String id) {
        return item(id) instanceof GunItem gun ? new class_1799(gun) : class_1799.field_8037;
    }

    /** @return {@code count} of the gun's first compatible ammo, or the empty stack when it takes none. */
    public static class_1799 getAmmoItemStack(class_1799 gunStack, String id, int count) {
        if (gunStack.method_7909() instanceof GunItem gun && !gun.getCompatibleAmmo().isEmpty()) {
            return new class_1799(gun.getCompatibleAmmo().get(0), count);
        }
        return class_1799.field_8037;
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("pointblank", id));
    }
}
