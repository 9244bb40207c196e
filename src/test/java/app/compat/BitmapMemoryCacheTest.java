/*
 * Exercises BitmapMemoryCache through put, get and trimMemory, reading its bitmapsByKey map
 * directly to count entries per key; 1x1 bitmaps are enough because only their identity and sort
 * keys matter.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapMemoryCacheTest {

    /**
     * A new Bitmap per call, so assertSame tells them apart.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * A fresh CacheKey finds the list because keys compare by their string; each list holds
     * CacheEntry objects.
     */
    private static List entries(BitmapMemoryCache cache, String key) {
        return (List) cache.bitmapsByKey.get(new CacheKey(key));
    }

    @Test
    public void getReturnsTheBitmapWithTheHighestSortKeyAndMissesUnknownKeys() {
        MemoryCache cache = new BitmapMemoryCache();
        Bitmap small = bitmap();
        Bitmap large = bitmap();
        Map extras = Collections.singletonMap("size", "large");
        cache.put(new CacheKey("icon"), small, null, 1);
        // Sort key 5 beats 1, so get must return large with its extras, not small.
        cache.put(new CacheKey("icon"), large, extras, 5);

        CacheResult result = cache.get(new CacheKey("icon"));
        assertSame(large, result.bitmap);
        assertSame(extras, result.extras);
        assertNull(cache.get(new CacheKey("badge")));
    }

    @Test
    public void putReplacesTheSameBitmapOnlyAtTheInsertionPoint() {
        BitmapMemoryCache cache = new BitmapMemoryCache();
        CacheKey key = new CacheKey("icon");
        Bitmap first = bitmap();
        Bitmap second = bitmap();
        cache.put(key, first, null, 3);
        // Same bitmap and sort key at the insertion point, so the entry is replaced: the count
        // stays 1 and the empty extras win.
        cache.put(key, first, Collections.emptyMap(), 3);
        assertEquals(1, entries(cache, "icon").size());
        assertSame(Collections.emptyMap(), cache.get(key).extras);

        // The newest of equal sort keys goes first, so the insertion point now holds second.
        cache.put(key, second, null, 3);
        // first is no longer at the insertion point, so it is added again, leaving second plus two
        // entries for first.
        cache.put(key, first, null, 3);
        assertEquals(3, entries(cache, "icon").size());
    }

    @Test
    public void cleanUpDropsCollectedEntriesAndEmptyKeysOnlyForTrimLevelsThatAskForIt() {
        BitmapMemoryCache cache = new BitmapMemoryCache();
        Bitmap best = bitmap();
        Bitmap next = bitmap();
        cache.put(new CacheKey("icon"), best, null, 2);
        cache.put(new CacheKey("icon"), next, null, 1);
        cache.put(new CacheKey("badge"), bitmap(), null, 1);
        // Clearing the references stands for the garbage collector.
        ((CacheEntry) entries(cache, "icon").get(0)).bitmapRef.clear();
        ((CacheEntry) entries(cache, "badge").get(0)).bitmapRef.clear();
        // get skips the cleared sort-key-2 entry and returns next, the best one still reachable.
        assertSame(next, cache.get(new CacheKey("icon")).bitmap);

        cache.trimMemory(20);
        // Levels 20 and 9 clean nothing: both keys and both icon entries remain.
        cache.trimMemory(9);
        assertEquals(2, cache.bitmapsByKey.size());
        assertEquals(2, entries(cache, "icon").size());

        // Level 10 cleans: badge, whose only entry was cleared, goes, and icon keeps next alone.
        cache.trimMemory(10);
        assertEquals(Collections.singleton(new CacheKey("icon")), cache.bitmapsByKey.keySet());
        assertEquals(1, entries(cache, "icon").size());
        assertSame(next, cache.get(new CacheKey("icon")).bitmap);
    }
}
