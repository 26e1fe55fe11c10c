// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** getItem */
    public class_1792 method_7909() {
        return item;
    }

    /** getCount */
    public int method_7947() {
        return count;
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /** copy */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** isOf */
    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    /** set */
    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) {
        // A component never set gives null in this stub, unlike Minecraft, where a stack falls
        // back to its item's default components.
        return (T) components.get(type);
    }
}
