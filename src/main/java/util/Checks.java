package util;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null checks that throw, for values that the screens and listeners expect to be set.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void paramNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void valueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws NullPointerException when value is null. */
    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Always throws: the named late-initialised property was read before it was set. */
    public static void uninitialized(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }
}
