/*
 * A single-method interface, so a lambda returning a SessionClock can implement it.
 */
package app.compat;

/**
 * The store behind a UsageTracker; the library's caller implements it.
 */
public interface SessionHost {

    SessionClock clock();
}
