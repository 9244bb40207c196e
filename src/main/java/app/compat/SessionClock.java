package app.compat;

/**
 * Tells UsageTracker which flags are on; the library's caller implements it.
 */
public interface SessionClock {

    /** True when the flag named by tag is on for that session. */
    boolean matches(String sessionId, Object tag);
}
