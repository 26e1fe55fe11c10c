// Stand-in for Point-Blank's GunItem: an item with the ammo it takes.
package com.vicmatskiv.pointblank.item;

import java.util.List;

import net.minecraft.class_1792;

public class GunItem extends class_1792 {
    private final List<AmmoItem> ammo;

    public GunItem(class_1792.class_1793 settings, List<AmmoItem> ammo) {
        super(settings);
        this.ammo = ammo;
    }

    public List<AmmoItem> getCompatibleAmmo() {
        return ammo;
    }
}
