/*
 * Holds one weakly referenced bitmap with its identity hash, extras map and sort key, all fixed at
 * construction.
 */
package app.compat;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One weakly held bitmap of a BitmapMemoryCache key, with its extras and sort key.
 */
public final class CacheEntry {

    public final int identityHashCode;

    /**
     * A cleared reference marks the entry as collected; the cache tests show get skipping it and a
     * trim dropping it.
     */
    public final WeakReference bitmapRef;

    public final Map extras;

    public final int sortKey;

    public CacheEntry(int identityHashCode, WeakReference bitmapRef, Map extras, int sortKey) {
        this.identityHashCode = identityHashCode;
        this.bitmapRef = bitmapRef;
        this.extras = extras;
        this.sortKey = sortKey;
    }
}
