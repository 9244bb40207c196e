/*
 * Runs four jobs end to end as a caller would: a two-size bitmap cache lookup, a usage update, a
 * UTC date format and a retry check after a server error, printing each result.
 */
package app.compat;

import android.graphics.Bitmap;
import android.icu.text.DateFormat;

import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Uses a few of the library's jobs as a caller would and prints what they return. Run it with
 * {@code mvn -B test -Dtest=Example}; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        MemoryCache cache = new BitmapMemoryCache();
        Bitmap thumbnail = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        Bitmap full = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        cache.put(new CacheKey("avatar"), thumbnail, Collections.singletonMap("size", "thumbnail"), 1);
        // Sort key 2 beats 1, so the lookup returns the 64 px full bitmap with its extras.
        cache.put(new CacheKey("avatar"), full, Collections.singletonMap("size", "full"), 2);
        CacheResult best = cache.get(new CacheKey("avatar"));
        System.out.println("cache: best avatar is " + best.bitmap.getWidth() + " px wide, extras " + best.extras);

        // The host's clock answers false for every session and tag, so no flag is ever on.
        UsageTracker tracker = new UsageTracker(() -> (sessionId, tag) -> false, "session-1");
        DefaultIndexSource home = () -> 0;
        // Type 0 with a DefaultIndexSource returning 0, visible and active, and two millisecond
        // timestamps.
        tracker.applyUpdate(new UpdateEvent(0, home, true, true, 1700000000123L, 1700000000456L));
        System.out.println("usage: visible " + tracker.visibleBits + ", last seen " + tracker.lastSeen
                + " s, history " + tracker.seenHistory);

        DateFormat format = ApiCompat.getSkeletonDateFormat("yMMMd", Locale.US);
        // Fixing UTC keeps the printed date the same whatever the host's zone.
        ApiCompat.setTimeZone(format, ApiCompat.utcTimeZone());
        System.out.println("date: " + format.format(new Date(1700000000123L)));

        RetryPolicy retry = new RetryPolicy();
        // Records one 503 response before asking whether an immediate retry is allowed.
        retry.recordResponse(503);
        System.out.println("retry: after a 503, can retry now? " + retry.canRetry());
    }
}
