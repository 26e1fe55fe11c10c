// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a named player with an inventory.
package net.minecraft;

public class class_3222 extends class_1297 {
    private final String name;
    private final class_1661 inventory = new class_1661();

    public class_3222(String name) {
        this.name = name;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** sendMessage: printed to standard output. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name + "] " + message.getString());
    }
}
