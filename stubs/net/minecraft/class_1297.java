// Stand-in for Minecraft's Entity (intermediary class_1297): an id and whether it is still alive.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private boolean removed;

    /** getUuid */
    public UUID method_5667() {
        return uuid;
    }

    /** isAlive */
    public boolean method_5805() {
        return !removed;
    }

    /** discard */
    public void method_31472() {
        removed = true;
    }
}
