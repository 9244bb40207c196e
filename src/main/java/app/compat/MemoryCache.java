/*
 * Callers put bitmaps with extras and a sort key, read them back as a CacheResult, and pass trim
 * levels to trimMemory.
 */
package app.compat;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * A cache of bitmaps by key, each stored with its extras and a sort key.
 */
public interface MemoryCache {

    CacheResult get(CacheKey cacheKey);

    void put(CacheKey cacheKey, Bitmap bitmap, Map extras, int sortKey);

    void trimMemory(int level);
}
