/*
 * Checks how UsageTracker applies UpdateEvents to per-index visible and active bits, a lastSeen
 * map and a per-index history of times in seconds. It also covers a tracker restored from saved
 * state, and a session flag read through SessionHost that changes how reset events and repeated
 * values are kept.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;
import java.util.List;

import org.junit.Test;

public class UsageTrackerTest {

    private boolean flagOn;

    /**
     * The checker is true only while flagOn is set, for session id "session" and the very
     * TagHolder.tag object.
     */
    private final SessionHost host = () -> (sessionId, tag) -> flagOn && "session".equals(sessionId) && tag == TagHolder.tag;

    private static IndexedSource source(int index, boolean reset) {
        return new IndexedSource() {
            @Override
            public int index() {
                return index;
            }

            @Override
            public boolean isReset() {
                return reset;
            }
        };
    }

    @Test
    public void appliesUpdatesToBitsLastSeenAndHistory() {
        UsageTracker tracker = new UsageTracker(host, "session");
        DefaultIndexSource home = () -> 2;
        // Millisecond values are cut to seconds: 1700000000123 becomes 1700000000 in lastSeen,
        // 5000 becomes 5, and 7000 becomes 7 in the history.
        tracker.applyUpdate(new UpdateEvent(0, home, true, true, 1700000000123L, 2500L));
        tracker.applyUpdate(new UpdateEvent(1, source(4, false), false, null, 5000L, null));
        assertTrue(tracker.visibleBits.get(2) && tracker.activeBits.get(2));
        assertFalse(tracker.visibleBits.get(4) || tracker.activeBits.get(4));
        assertEquals(1700000000L, tracker.lastSeen.get(2));
        assertEquals(5L, tracker.lastSeen.get(4));

        // The older time 1600000000000 leaves lastSeen at 1700000000, and active false clears the
        // active bit.
        tracker.applyUpdate(new UpdateEvent(0, home, null, false, 1600000000000L, 7000L));
        assertFalse(tracker.activeBits.get(2));
        assertEquals(1700000000L, tracker.lastSeen.get(2));
        assertEquals(List.of(7L), tracker.seenHistory.get(2));
    }

    @Test
    public void restoredTrackerStartsEachHistoryWithItsSavedTimestamp() {
        TimestampMap lastSeen = new TimestampMap();
        TimestampMap seenAt = new TimestampMap();
        seenAt.put(3, 9L);
        SessionConfig config = new SessionConfig() {};
        // A restored tracker is not new and holds the given config and lastSeen objects
        // themselves; its history for index 3 starts with the saved 9.
        UsageTracker tracker = new UsageTracker(host, "session", config, new BitSet(), new BitSet(), lastSeen, seenAt);
        assertFalse(tracker.isNew);
        assertSame(config, tracker.config);
        assertSame(lastSeen, tracker.lastSeen);
        tracker.applyUpdate(new UpdateEvent(1, source(3, false), null, null, null, 4000L));
        assertEquals(List.of(9L, 4L), tracker.seenHistory.get(3));
    }

    @Test
    public void theSessionFlagTurnsOnResetsAndDropsDuplicates() {
        UsageTracker tracker = new UsageTracker(host, "session");
        // With the flag off, reset events append even a repeated 2.
        tracker.applyUpdate(new UpdateEvent(1, source(4, true), null, null, null, 2500L));
        tracker.applyUpdate(new UpdateEvent(1, source(4, true), null, null, null, 2999L));
        assertEquals(List.of(2L, 2L), tracker.seenHistory.get(4));

        flagOn = true;
        // With the flag on, 2700 gives 2, equal to the last entry, so it is dropped. The reset at
        // 6000 then starts the list over, and the next 6 is dropped too.
        tracker.applyUpdate(new UpdateEvent(1, source(4, false), null, null, null, 2700L));
        assertEquals(List.of(2L, 2L), tracker.seenHistory.get(4));
        tracker.applyUpdate(new UpdateEvent(1, source(4, true), null, null, null, 6000L));
        tracker.applyUpdate(new UpdateEvent(1, source(4, false), null, null, null, 6000L));
        assertEquals(List.of(6L), tracker.seenHistory.get(4));
    }
}
