// Stand-in for Minecraft's MobEntity (intermediary class_1308): an entity with equipment slots.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1308 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1308(class_1937 world) {
    }

    /** equipStack */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getEquippedStack */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }
}
