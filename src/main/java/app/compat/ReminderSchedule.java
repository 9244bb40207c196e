/*
 * Holds one reminder's texts and timings as an immutable value. The main constructor checks its
 * preconditions, and the copy methods rebuild through it, so every copy is checked again.
 */
package app.compat;

import androidx.annotation.Nullable;

public final class ReminderSchedule {
  public final String title;
  public final String subtitle;
  public final long offsetMillis;
  public final long intervalMillis;
  public final long snoozeMillis;
  public final long delayMillis;
  public final long windowMillis;
  public final Long repeatCount;
  public final Long startTime;
  public final Long endTime;
  public final Boolean enabled;

  public ReminderSchedule(
      String title,
      String subtitle,
      long offsetMillis,
      long intervalMillis,
      long snoozeMillis,
      long delayMillis,
      long windowMillis,
      @Nullable Long startTime,
      @Nullable Long endTime,
      @Nullable Long repeatCount,
      @Nullable Boolean enabled) {
    // Both texts must be non-empty, and the offset, interval, snooze and window must be
    // non-negative. delayMillis and the nullable fields have no such check.
    Checks.checkNotEmpty(title);
    Checks.checkNotEmpty(subtitle);
    Checks.checkArgument(offsetMillis >= 0);
    Checks.checkArgument(intervalMillis >= 0);
    Checks.checkArgument(snoozeMillis >= 0);
    Checks.checkArgument(windowMillis >= 0);
    this.title = title;
    this.subtitle = subtitle;
    this.offsetMillis = offsetMillis;
    this.intervalMillis = intervalMillis;
    this.snoozeMillis = snoozeMillis;
    this.delayMillis = delayMillis;
    this.windowMillis = windowMillis;
    this.startTime = startTime;
    this.endTime = endTime;
    this.repeatCount = repeatCount;
    this.enabled = enabled;
  }

  /**
   * Builds a one-shot reminder: all timings except the delay are 0, and the start, end, repeat
   * count and enabled flag are null.
   */
  public ReminderSchedule(String title, String subtitle, long delayMillis) {
    this(title, subtitle, 0, 0, 0, delayMillis, 0, null, null, null, null);
  }

  // A false flag is stored as null.
  public ReminderSchedule copyWith(@Nullable Long endTime, @Nullable Long repeatCount, @Nullable Boolean enabled) {
    // Example: passing Boolean.FALSE stores null, while TRUE and null are kept as given. A copy
    // made here therefore never stores FALSE.
    if (enabled != null && !enabled) {
      enabled = null;
    }
    return new ReminderSchedule(
        this.title,
        this.subtitle,
        this.offsetMillis,
        this.intervalMillis,
        this.snoozeMillis,
        this.delayMillis,
        this.windowMillis,
        this.startTime,
        endTime,
        repeatCount,
        enabled);
  }

  /**
   * Keeps the end time, repeat count and flag, and replaces the window and start. The long start
   * is boxed, so it is never null here.
   */
  public ReminderSchedule copyWithTimes(long windowMillis, long startTime) {
    return new ReminderSchedule(
        this.title,
        this.subtitle,
        this.offsetMillis,
        this.intervalMillis,
        this.snoozeMillis,
        this.delayMillis,
        windowMillis,
        startTime,
        this.endTime,
        this.repeatCount,
        this.enabled);
  }
}
