/*
 * A private constructor and one static instance, so system() always returns the same object.
 */
package app.compat;

/**
 * The clock of a RetryPolicy.
 */
public final class Clock {

    private static final Clock SYSTEM = new Clock();

    private Clock() {
    }

    /** The one system clock. */
    public static Clock system() {
        return SYSTEM;
    }
}
