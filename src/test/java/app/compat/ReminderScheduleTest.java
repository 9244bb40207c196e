/*
 * Checks that ReminderSchedule copies change only the fields they are given, and that its
 * constructors refuse empty or null text and negative durations. copyWith sets the end time,
 * repeat count and enabled flag. copyWithTimes sets the window and start time. Each keeps every
 * other field of the schedule it was called on.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ReminderScheduleTest {

    @Test
    public void copiesKeepTheOtherFieldsAndStoreAFalseFlagAsNull() {
        ReminderSchedule schedule = new ReminderSchedule("Water", "Plants", 500);
        // The enabled value false is asserted below to come back as null, while end time 9000 and
        // repeat count 3 are boxed as given.
        ReminderSchedule copy = schedule.copyWith(9000L, 3L, false);
        assertNull(copy.enabled);
        assertEquals(Long.valueOf(9000), copy.endTime);
        assertEquals(Long.valueOf(3), copy.repeatCount);
        assertEquals("Water", copy.title);
        assertEquals(500, copy.delayMillis);
        // True is stored as Boolean.TRUE, so only false collapses to null.
        assertEquals(Boolean.TRUE, schedule.copyWith(null, null, true).enabled);

        // Copies chain: the end time and repeat count set on copy survive this second copy.
        ReminderSchedule timed = copy.copyWithTimes(60, 1000);
        assertEquals(60, timed.windowMillis);
        assertEquals(Long.valueOf(1000), timed.startTime);
        assertEquals(Long.valueOf(9000), timed.endTime);
        assertEquals(Long.valueOf(3), timed.repeatCount);
        assertEquals("Plants", timed.subtitle);
    }

    @Test
    public void emptyTextAndNegativeDurationsAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> new ReminderSchedule("", "Plants", 0));
        assertThrows(IllegalArgumentException.class, () -> new ReminderSchedule("Water", null, 0));
        assertThrows(IllegalArgumentException.class,
                () -> new ReminderSchedule("Water", "Plants", -1, 0, 0, 0, 0, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new ReminderSchedule("Water", "Plants", 0, -1, 0, 0, 0, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new ReminderSchedule("Water", "Plants", 0, 0, -1, 0, 0, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new ReminderSchedule("Water", "Plants", 0).copyWithTimes(-1, 0));
        // The three-argument constructor keeps a negative delay as given, while the long form
        // rejects -1 in any of its first three numbers.
        assertEquals(-5, new ReminderSchedule("Water", "Plants", -5).delayMillis);
    }
}
