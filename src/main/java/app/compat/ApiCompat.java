/*
 * Gathers thin static pass-throughs to newer Android and ICU calls; each method forwards its
 * arguments and returns the platform result unchanged. No state is shared and no call order is
 * needed, apart from the ContentInfo builder flow: create a builder, apply extras, flags and link
 * URI, build it, then read source and flags back from the built value. Cast helpers turn untyped
 * objects into DomainVerificationManager or ContentInfo, and checked failures from domain
 * verification pass through rethrow without a throws clause.
 */
package app.compat;

import android.app.Notification;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.pm.ShortcutInfo;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.content.res.Configuration;
import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.StrictMode;
import android.os.UserHandle;
import android.os.UserManager;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.service.notification.NotificationListenerService;
import android.text.Spannable;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import bitpit.launcher.notification.NotificationListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Static wrappers around newer platform APIs.
 *
 * Each method wraps one platform call, so callers can keep their API-level checks in one place and
 * call straight through here.
 */
public abstract class ApiCompat {

    /* ── StrictMode ── */

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        // Returns the builder the platform call hands back, so the caller can keep chaining policy
        // settings before building the VmPolicy.
        return builder.permitUnsafeIntentLaunch();
    }

    /* ── Notification ── */

    public static void setAuthenticationRequired(Notification.Action.Builder b, boolean required) {
        b.setAuthenticationRequired(required);
    }

    public static Vibrator getDefaultVibrator(VibratorManager vm) {
        return vm.getDefaultVibrator();
    }

    /* ── JobScheduler ── */

    public static void setExpedited(JobInfo.Builder b) {
        b.setExpedited(true);
    }

    /* ── ContentInfo ── */

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // The source passed here is the value getContentSource later reads back from the built
        // ContentInfo.
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }

    public static void setFlags(ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder b, Uri uri) {
        b.setLinkUri(uri);
    }

    public static ContentInfo buildContentInfo(ContentInfo.Builder b) {
        return b.build();
    }

    public static int getContentSource(ContentInfo info) {
        return info.getSource();
    }

    public static int getContentFlags(ContentInfo info) {
        return info.getFlags();
    }

    /* ── RoundedCorner ── */

    public static int getRadius(RoundedCorner corner) {
        return corner.getRadius();
    }

    /* ── WindowInsets corner selectors ── */

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets insets) {
        // Asks the insets for one fixed corner position; the result may be null when no rounded
        // corner is reported there, so check before passing it to getRadius.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /* ── AppWidgetProviderInfo ── */

    public static int getPreviewLayout(AppWidgetProviderInfo info) {
        // Reads public fields directly, as the platform exposes these values as fields rather than
        // getters.
        return info.previewLayout;
    }

    public static int getTargetCellHeight(AppWidgetProviderInfo info) {
        return info.targetCellHeight;
    }

    /* ── Ranking.getConversationShortcutInfo ── */

    public static ShortcutInfo getConversationShortcut(NotificationListenerService.Ranking ranking) {
        return ranking.getConversationShortcutInfo();
    }

    /* ── Configuration.fontWeightAdjustment ── */

    public static int getFontWeightAdjustment(Configuration config) {
        return config.fontWeightAdjustment;
    }

    /* ── WallpaperColors ── */

    public static int getColorHints(WallpaperColors colors) {
        return colors.getColorHints();
    }

    /* ── DomainVerification ── */

    public static DomainVerificationManager asDomainVerificationManager(Object o) {
        // A value of any other type throws ClassCastException; a null argument passes through as
        // null.
        return (DomainVerificationManager) o;
    }

    public static DomainVerificationUserState getDomainVerificationUserState(DomainVerificationManager manager, String packageName) {
        try {
            return manager.getDomainVerificationUserState(packageName);
        } catch (Throwable t) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // compiles; what actually propagates is the original throwable, checked or not.
            throw rethrow(t);
        }
    }

    /* ── Type bridges ── */

    public static ContentInfo asContentInfo(Object consumed) {
        return (ContentInfo) consumed;
    }

    /* ── VibratorManager class bridge ── */

    public static Class<?> getVibratorManagerClass() {
        return VibratorManager.class;
    }

    public static IntStream charStream(final Spannable spannable) {
        // Yields UTF-16 code units, so a character outside the basic plane appears as two values
        // here but as one value from codePoints below.
        return spannable.chars();
    }

    public static void setTimeZone(final DateFormat format, final TimeZone zone) {
        format.setTimeZone(zone);
    }

    public static void setActionAllowGeneratedReplies(final Notification.Action.Builder builder, final boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static LocaleList getDefaultLocales() {
        return LocaleList.getDefault();
    }

    public static Stream streamOf(final Object[] contentUris) {
        // Returns a raw Stream over the array in index order; the array is not copied, so changes
        // made before the terminal operation are seen.
        return Arrays.stream(contentUris);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(final Uri uri, final int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void registerDefaultNetwork(final ConnectivityManager connectivityManager, final ConnectivityManager.NetworkCallback callback) {
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public static void clearRemoteInputHistory(final Notification.Builder notificationBuilder) {
        // Passing null clears any reply history previously set on this builder.
        notificationBuilder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static IntStream codePoints(final Spannable spannable) {
        return spannable.codePoints();
    }

    public static void addContentUriTrigger(final JobInfo.Builder builder, final JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setContentUpdateDelay(final JobInfo.Builder builder, final long ms) {
        // Delay in milliseconds to wait after a content change before running the job, letting
        // further changes batch together.
        builder.setTriggerContentUpdateDelay(ms);
    }

    public static void setContentMaxDelay(final JobInfo.Builder builder, final long ms) {
        // Upper bound in milliseconds on the total wait after the first change, even if changes
        // keep arriving.
        builder.setTriggerContentMaxDelay(ms);
    }

    public static int getRankingImportance(final NotificationListenerService.Ranking ranking) {
        return ranking.getImportance();
    }

    public static LocaleList getPaintLocales(final TextPaint paint) {
        return paint.getTextLocales();
    }

    public static void unbindListener(final NotificationListener notificationListener) {
        notificationListener.requestUnbind();
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void rebindListener(final ComponentName listener) {
        // Static call that works from a component name alone, whereas unbindListener needs a live
        // listener instance.
        NotificationListenerService.requestRebind(listener);
    }

    public static void noop() {}

    public static void setWallpaperStream(final WallpaperManager wallpaperManager, final ByteArrayInputStream input, final int which) throws IOException {
        // A null crop hint uses the whole image and true allows backup; which holds the wallpaper
        // target bits, and read failures surface as IOException to the caller.
        wallpaperManager.setStream(input, null, true, which);
    }

    public static DateFormat getSkeletonDateFormat(final String pattern, final Locale defaultLocale) {
        // The pattern is a skeleton, not a literal format: ICU picks field order and separators
        // for the locale, so "yMMMd" can come out in a different order per locale.
        return DateFormat.getInstanceForSkeleton(pattern, defaultLocale);
    }

    public static boolean isQuietModeOn(final UserManager userManager, final UserHandle profile) {
        return userManager.isQuietModeEnabled(profile);
    }

    public static String localeListToString(final LocaleList locales) {
        return locales.toString();
    }

    public static boolean isWallpaperAllowed(final WallpaperManager wallpaperManager) {
        return wallpaperManager.isSetWallpaperAllowed();
    }

    public static void forEachElement(final Stream stream, final ElementConsumer action) {
        // Runs action once per element and consumes the stream, so the same stream cannot be
        // passed in again.
        stream.forEach(action);
    }

    /** Rethrows the given throwable unchanged without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // throwable leaves unchanged with its original type and stack trace.
        throw (T) thrown;
    }
}
