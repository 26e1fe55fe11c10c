// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334).
package net.minecraft;

public final class class_9334 {
    /** CUSTOM_NAME */
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
    /** LORE */
    public static final class_9331<class_9290> field_49632 = new class_9331<>();

    private class_9334() {
    }
}
