/*
 * Static argument guards that throw IllegalArgumentException, one for a null or empty string and
 * one for a false condition.
 */
package app.compat;

public abstract class Checks {

    public static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("empty string");
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
