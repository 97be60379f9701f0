package util;

/**
 * The null checks of the screens' view look-ups; each throws as {@link Checks} does.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullValue(Object value, String expression) {
        Checks.valueNotNull(value, expression);
    }

    public static void checkNotNull(Object value) {
        Checks.notNull(value);
    }

    public static void throwUninitialized(String property) {
        Checks.uninitialized(property);
    }
}
