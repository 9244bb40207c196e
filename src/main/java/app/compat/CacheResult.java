/*
 * Pairs the bitmap a cache lookup chose with the extras stored beside it; both are set once at
 * construction.
 */
package app.compat;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A bitmap found in a MemoryCache, with the extras it was put with.
 */
public final class CacheResult {

    public final Bitmap bitmap;

    public final Map extras;

    public CacheResult(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
