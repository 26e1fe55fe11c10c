// Stand-in for Minecraft's TypeFilter (intermediary class_5575).
package net.minecraft;

public interface class_5575<B, T extends B> {

    /** downcast: the object as a T, or null when it is not one. */
    T method_31796(B obj);

    /** instanceOf */
    static <B, T extends B> class_5575<B, T> method_31795(Class<T> type) {
        return obj -> type.isInstance(obj) ? type.cast(obj) : null;
    }
}
