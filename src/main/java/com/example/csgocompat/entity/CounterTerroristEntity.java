package com.example.csgocompat.entity;

import com.example.csgocompat.util.GunUtil;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1937;

/** A CT bot. */
public class CounterTerroristEntity extends class_1308 {

    /** The Point-Blank id of the bot's primary gun. */
    public String primaryGunId;

    /** The bot's arena slot; -1 when it has none. */
    public int botSlot = -1;

    public CounterTerroristEntity(class_1937 world) {
        super(world);
    }

    /** Put the primary gun into the main hand. */
    public void equipPrimary() {
        method_5673(class_1304.field_6173, GunUtil.getGunItemStack(primaryGunId));
    }
}
