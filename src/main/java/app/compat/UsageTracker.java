/*
 * Keeps per-index usage state for one session: active and visible flags in two bitsets, the latest
 * timestamp in seconds, and a history list of seen values. The first constructor starts empty with
 * isNew true and no config; the second restores saved state, wrapping each stored single seen
 * value in a one-element list. applyUpdate merges one UpdateEvent, touching only the parts whose
 * event fields are non-null.
 */
package app.compat;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;

public final class UsageTracker {
    public final SessionHost store;
    public final String sessionId;
    public final BitSet activeBits;
    public final BitSet visibleBits;
    public final Map lastSeen;
    public final TimestampMap seenHistory;
    public final boolean isNew;
    public SessionConfig config;

    public UsageTracker(SessionHost store, String sessionId) {
        this.store = store;
        this.sessionId = sessionId;
        this.isNew = true;
        this.activeBits = new BitSet();
        this.visibleBits = new BitSet();
        this.lastSeen = new TimestampMap();
        this.seenHistory = new TimestampMap();
    }

    /**
     * The bitsets and lastSeenAt map are kept by reference, so later updates also change the
     * caller's objects; seenAtMillis is only read.
     */
    public UsageTracker(SessionHost store, String sessionId, SessionConfig config,
                        BitSet activeBits, BitSet visibleBits, TimestampMap lastSeenAt, TimestampMap seenAtMillis) {
        this.store = store;
        this.sessionId = sessionId;
        this.activeBits = activeBits;
        this.visibleBits = visibleBits;
        this.lastSeen = lastSeenAt;
        this.seenHistory = new TimestampMap();
        for (Integer index : (Iterable<Integer>) seenAtMillis.keySet()) {
            ArrayList<Long> entries = new ArrayList<>();
            entries.add((Long) seenAtMillis.get(index));
            this.seenHistory.put(index, entries);
        }
        this.isNew = false;
        this.config = config;
    }

    // -------------------------------------------------------------------------
    // Events
    // -------------------------------------------------------------------------

    public final void applyUpdate(UpdateEvent event) {
        // Determine target index
        int idx;
        // Type 0 events take their index from defaultIndex, every other type from index(); the
        // same type split governs the history handling below.
        switch (event.type) {
            case 0:
                idx = ((DefaultIndexSource) event.identifier).defaultIndex();
                break;
            default:
                idx = ((IndexedSource) event.identifier).index();
                break;
        }

        // Update visibility bitset
        if (event.visible != null) {
            // The Boolean is unboxed, and a negative idx makes BitSet throw
            // IndexOutOfBoundsException.
            visibleBits.set(idx, event.visible);
        }

        // Update active bitset
        if (event.active != null) {
            activeBits.set(idx, event.active);
        }

        // Update lastSeen timestamp
        if (event.timestamp != null) {
            long ts = event.timestamp;
            Long existing = (Long) lastSeen.get(idx);
            // Stores whole seconds and only moves forward: with 7 stored, a timestamp of 7_999
            // gives 7 and is ignored, while 8_000 gives 8 and replaces it.
            long tsSeconds = ts / 1000;
            if (existing == null || tsSeconds > existing) {
                lastSeen.put(idx, tsSeconds);
            }
        }

        // Update seenAt history
        if (event.seenAt != null) {
            // A type 0 event replaces the history, leaving only the value added below.
            boolean isOverwrite = (event.type == 0);

            // Get or create list for this index
            List list = (List) seenHistory.get(idx);
            if (list == null) {
                list = new ArrayList<>();
                seenHistory.put(idx, list);
            }

            // Clear list if commanded to do so prior to adding new value
            if (isOverwrite) {
                list.clear();
            }

            // With the flag enabled, a source that reports a reset clears the history.
            SyncLock.ensureLoaded();
            // SyncLock.ensureLoaded runs before each read of TagHolder.tag; when the match holds,
            // a non-zero-type source whose isReset is true also empties the list.
            if (store.clock().matches(sessionId, TagHolder.tag)) {
                switch (event.type) {
                    case 0:
                        break;

                    default:
                        if (((IndexedSource) event.identifier).isReset()) list.clear();
                        break;
                }
            }

            // With the flag enabled, duplicate entries are skipped.
            SyncLock.ensureLoaded();
            if (store.clock().matches(sessionId, TagHolder.tag)) {
                // Deduplication compares the boxed Long, so seenAt values 12_345_678 and
                // 12_345_999 both give 12_345 and only the first is added.
                long entryMillis = event.seenAt / 1000;
                if (!list.contains(entryMillis)) list.add(entryMillis);
            }
            else {
                // Without the match, each event appends even when the same value is already
                // present.
                list.add(event.seenAt / 1000);
            }
        }
    }
}
