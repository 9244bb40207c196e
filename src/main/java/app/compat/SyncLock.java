/*
 * Synchronized on the SyncLock class; a tag already set is kept, while null gets a new Object.
 */
package app.compat;

public abstract class SyncLock {

    /** Loads TagHolder.tag once. */
    public static synchronized void ensureLoaded() {
        if (TagHolder.tag == null) {
            TagHolder.tag = new Object();
        }
    }
}
