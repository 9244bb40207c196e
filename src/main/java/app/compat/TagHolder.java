/*
 * Static holder only; the field stays null until something assigns it.
 */
package app.compat;

public abstract class TagHolder {

    /** The tag of the flag that UsageTracker asks about; SyncLock.ensureLoaded sets it. */
    public static Object tag;
}
