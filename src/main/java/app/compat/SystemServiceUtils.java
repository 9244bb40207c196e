/*
 * Collects static one-line wrappers around platform calls: java.time arithmetic, file times,
 * vibration, adaptive icons, autofill hints, pinned-shortcut requests, notification channels and
 * notification snoozing. Each method passes its arguments straight to a single platform call and
 * returns its result. The methods keep no state and do not depend on each other.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.LauncherApps;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.EditText;

import bitpit.launcher.notification.NotificationListener;

import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public abstract class SystemServiceUtils {
  // java.time / java.nio
  public static LocalDateTime toLocalDateTime(OffsetDateTime offsetDateTime) {
    return offsetDateTime.toLocalDateTime();
  }

  public static String formatDateTime(LocalDateTime ldt, DateTimeFormatter f) {
    return ldt.format(f);
  }

  public static long toEpochMillis(FileTime ft) {
    // FileTime.toMillis saturates to Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing.
    return ft.toMillis();
  }

  public static Instant subtractFromInstant(Instant instant, Duration duration) {
    // Instant.minus and Instant.plus throw if the result leaves the supported Instant range.
    return instant.minus(duration);
  }

  public static Instant addToInstant(Instant instant, Duration duration) {
    return instant.plus(duration);
  }

  public static Duration subtractDuration(Duration a, Duration b) {
    return a.minus(b);
  }

  public static void noOp() {}

  public static void vibrateEffect(Vibrator v, VibrationEffect effect) {
    // Vibrator.vibrate needs the VIBRATE permission.
    v.vibrate(effect);
  }

  // Drawable
  public static boolean isAdaptiveIcon(Drawable d) {
    // Returns false for null, as instanceof does.
    return d instanceof AdaptiveIconDrawable;
  }

  public static Drawable foregroundOf(AdaptiveIconDrawable d) {
    return d.getForeground();
  }

  // EditText
  public static void applyAutofillHints(EditText et, String[] hints) {
    et.setAutofillHints(hints);
  }

  // LauncherApps.PinItemRequest
  public static Class<?> pinItemRequestClass() {
    return LauncherApps.PinItemRequest.class;
  }

  public static LauncherApps.PinItemRequest toPinItemRequest(Parcelable parcelable) {
    // Throws ClassCastException for any other Parcelable type, while null passes through.
    return (LauncherApps.PinItemRequest) parcelable;
  }

  // NotificationChannel
  public static void showOnLockscreen(NotificationChannel ch) {
    // VISIBILITY_PUBLIC shows the full notification content on a secure lock screen.
    ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
  }

  public static void hideBadge(NotificationChannel ch) {
    ch.setShowBadge(false);
  }

  public static int importanceOf(NotificationChannel ch) {
    return ch.getImportance();
  }

  public static NotificationChannel createAvailabilityChannel(String name) {
    // The three factories fix the channel ids in code. High importance lets notifications appear
    // as heads-up.
    return new NotificationChannel(
        "com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel createMorningModeChannel(String name) {
    return new NotificationChannel(
        "morning-mode", name, NotificationManager.IMPORTANCE_HIGH);
  }

  public static NotificationChannel createBatchReminderChannel(String name) {
    // Default importance makes sound but does not peek on screen.
    return new NotificationChannel("batch_reminder", name, NotificationManager.IMPORTANCE_DEFAULT);
  }

  // NotificationListener
  public static void snoozeNotificationOnce(NotificationListener l, String key) {
    // Uses a fixed duration of 1, while snoozeNotificationFor passes the caller's duration
    // unchanged.
    l.snoozeNotification(key, 1L);
  }

  public static void snoozeNotificationFor(NotificationListener l, String key, long duration) {
    l.snoozeNotification(key, duration);
  }
}
