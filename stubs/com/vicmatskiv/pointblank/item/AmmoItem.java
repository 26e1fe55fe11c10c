// Stand-in for Point-Blank's AmmoItem.
package com.vicmatskiv.pointblank.item;

import net.minecraft.class_1792;

public class AmmoItem extends class_1792 {

    public AmmoItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
