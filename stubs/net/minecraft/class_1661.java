// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1661 {
    private final List<class_1799> stacks = new ArrayList<>();

    /** insertStack: false when all 36 slots are taken. */
    public boolean method_7394(class_1799 stack) {
        return stacks.size() < 36 && stacks.add(stack);
    }

    /** contains */
    public boolean method_55753(Predicate<class_1799> predicate) {
        return stacks.stream().anyMatch(predicate);
    }
}
