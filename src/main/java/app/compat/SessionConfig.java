package app.compat;

/**
 * The configuration of a restored UsageTracker session.
 */
public interface SessionConfig {
}
