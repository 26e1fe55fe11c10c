// Stand-in for Minecraft's Registry (intermediary class_2378): entries by identifier.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    /** register */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    /** get: null when nothing is registered under the id. */
    public T method_10223(class_2960 id) {
        return entries.get(id);
    }
}
