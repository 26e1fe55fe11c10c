// Stand-in for Minecraft's ServerWorld (intermediary class_3218): the list of spawned entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();

    /** spawnEntity */
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /** collectEntitiesByType: every entity of the filter's type that passes the predicate. */
    public <T extends class_1297> void method_47538(class_5575<class_1297, T> filter, Predicate<? super T> predicate,
            List<? super T> result) {
        for (class_1297 entity : entities) {
            T typed = filter.method_31796(entity);
            if (typed != null && predicate.test(typed)) {
                result.add(typed);
            }
        }
    }
}
