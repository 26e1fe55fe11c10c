// Stand-in for Minecraft's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

public class class_1792 {

    public class_1792(class_1793 settings) {
    }

    /** Item.Settings */
    public static class class_1793 {
    }
}
