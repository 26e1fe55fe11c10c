// Stand-in for Minecraft's Random (intermediary class_5819), backed by java.util.Random.
package net.minecraft;

public interface class_5819 {

    /** nextFloat */
    float method_43057();

    /** create(seed) */
    static class_5819 method_43049(long seed) {
        return new java.util.Random(seed)::nextFloat;
    }
}
