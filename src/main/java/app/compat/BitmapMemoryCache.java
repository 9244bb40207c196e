/*
 * Keeps bitmaps in memory under a cache key, holding each one only through a weak reference, so
 * the garbage collector can still reclaim it. Each key maps to a list of entries that stays
 * ordered by descending sort key. get returns the first entry whose bitmap is still alive. Each
 * public method locks on this, and cleanUp runs with that lock held. Dead entries are swept on
 * every eleventh counted get or put, and on memory-trim callbacks.
 */
package app.compat;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BitmapMemoryCache implements MemoryCache {
  /**
   * Counts get calls that found their key, plus put calls, since the last cleanUp. When the value
   * is 10 before the increment, a sweep runs and resets the count to 0.
   */
  public int accessCount;
  /**
   * Maps each CacheKey to an ArrayList of CacheEntry.
   */
  public final LinkedHashMap bitmapsByKey = new LinkedHashMap();

  @Override
  public final CacheResult get(CacheKey cacheKey) {
    synchronized (this) {
      List bitmapSubCache = (ArrayList) this.bitmapsByKey.get(cacheKey);
      CacheResult cacheResult = null;
      if (bitmapSubCache != null) {
        int i = 0;
        int length = bitmapSubCache.size();
        // Scans in sort-key order and stops at the first live bitmap. A list holding only
        // collected bitmaps yields null, just like a missing key.
        while (true) {
          if (i >= length) {
            break;
          }
          CacheEntry bitmapValue = (CacheEntry) bitmapSubCache.get(i);
          Bitmap value = (Bitmap) bitmapValue.bitmapRef.get();
          CacheResult result = null;
          if (value != null) {
            result = new CacheResult(value, bitmapValue.extras);
          }
          if (result != null) {
            cacheResult = result;
            break;
          }
          ++i;
        }

        // Only hits on an existing key advance the counter. A get on an unknown key returns at the
        // end without counting.
        if (this.accessCount++ >= 10) {
          cleanUp();
        }
        return cacheResult;
      }
    }
    return null;
  }

  // Drops entries whose bitmaps have been collected, and keys left without entries.
  public final void cleanUp() {
    this.accessCount = 0;
    Iterator bitmapSubCaches = this.bitmapsByKey.values().iterator();

    while (bitmapSubCaches.hasNext()) {
      List bitmapSubCache = (ArrayList) bitmapSubCaches.next();
      // Lists of size 0 or 1 take this path, so an empty list also has its key removed.
      if (bitmapSubCache.size() <= 1) {
        CacheEntry singleBitmapValue = (CacheEntry) CollectionUtils.firstOrNull(bitmapSubCache);
        Reference reference;
        Bitmap bitmap;
        if (singleBitmapValue != null && (reference = singleBitmapValue.bitmapRef) != null) {
          bitmap = (Bitmap) reference.get();
        } else {
          bitmap = null;
        }
        if (bitmap == null) {
          bitmapSubCaches.remove();
        }
        continue;
      }

      int removedCount = 0;
      int bitmapSubCacheSize = bitmapSubCache.size();
      for (int i = 0; i < bitmapSubCacheSize; ++i) {
        // Each removal shifts later entries left, so the index is adjusted. Example: for [dead,
        // live, dead], i=0 removes index 0, i=1 keeps index 0, and i=2 removes index 1.
        int index = i - removedCount;
        if (((CacheEntry) bitmapSubCache.get(index)).bitmapRef.get() == null) {
          bitmapSubCache.remove(index);
          ++removedCount;
        }
      }

      if (bitmapSubCache.isEmpty()) {
        bitmapSubCaches.remove();
      }
    }
  }

  @Override
  public final synchronized void put(CacheKey cacheKey, Bitmap bitmap, Map map, int sortKey) {
    LinkedHashMap cache = this.bitmapsByKey;
    Object bitmapSubCache = cache.get(cacheKey);
    if (bitmapSubCache == null) {
      bitmapSubCache = new ArrayList();
      cache.put(cacheKey, bitmapSubCache);
    }

    List entries = (ArrayList) bitmapSubCache;
    int identityHashCode = System.identityHashCode(bitmap);
    CacheEntry newBitmapValue = new CacheEntry(
        identityHashCode, new WeakReference(bitmap), map, sortKey);

    // Entries stay ordered by descending sort key.
    int size = entries.size();
    // Skips entries with a higher sort key and stops at the first one whose key is less than or
    // equal. Example: for keys [9,5,2] and a new 5, the scan stops at index 1, so the new entry
    // goes ahead of equal keys.
    int i = 0;
    while (true) {
      if (i >= size) {
        entries.add(newBitmapValue);
        break;
      }
      CacheEntry entry = (CacheEntry) entries.get(i);
      if (sortKey < entry.sortKey) {
        i++;
        continue;
      }
      // Only the entry at the insertion point is compared. If it holds the same bitmap object, it
      // is replaced rather than duplicated.
      if (entry.identityHashCode == identityHashCode && entry.bitmapRef.get() == bitmap) {
        entries.set(i, newBitmapValue);
      } else {
        entries.add(i, newBitmapValue);
      }
      break;
    }

    if (this.accessCount++ >= 10) {
      cleanUp();
    }
  }

  @Override
  public final synchronized void trimMemory(int level) {
    // TRIM_MEMORY_UI_HIDDEN is above RUNNING_LOW, so it is excluded by name. The sweep drops only
    // collected bitmaps and evicts no live ones.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
        && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      cleanUp();
    }
  }
}
