// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): only the main hand is used.
package net.minecraft;

public enum class_1304 {
    /** MAINHAND */
    field_6173
}
