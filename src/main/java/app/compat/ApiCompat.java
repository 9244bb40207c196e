package app.compat;

import android.app.Notification;
import android.app.WallpaperColors;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ClipData;
import android.content.pm.ShortcutInfo;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.DomainVerificationUserState;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.service.notification.NotificationListenerService;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

/**
 * Static wrappers around newer platform APIs.
 */
public abstract class ApiCompat {

    /* ── StrictMode ── */

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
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
        // Always passes true; this helper cannot clear the expedited setting.
        b.setExpedited(true);
    }

    /* ── ContentInfo ── */

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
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
        // The platform returns null when no rounded corner is known for this position, so callers
        // must handle null before reading the radius.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets insets) {
        // Null when the top right corner has no known rounding, as for the top left one.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /* ── AppWidgetProviderInfo ── */

    public static int getPreviewLayout(AppWidgetProviderInfo info) {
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
        // Throws ClassCastException for any other type; null passes through as null.
        return (DomainVerificationManager) o;
    }

    public static DomainVerificationUserState getDomainVerificationUserState(DomainVerificationManager manager, String packageName) {
        try {
            return manager.getDomainVerificationUserState(packageName);
        } catch (Throwable t) {
            // T is inferred as RuntimeException here, so any throwable, checked ones included,
            // leaves unchanged; the throw keyword tells the compiler this line never completes
            // normally.
            throw rethrow(t);
        }
    }

    /* ── Type bridges ── */

    public static ContentInfo asContentInfo(Object consumed) {
        // Throws ClassCastException if the object is not a ContentInfo; null passes through as
        // null.
        return (ContentInfo) consumed;
    }

    /* ── VibratorManager class bridge ── */

    public static Class<?> getVibratorManagerClass() {
        return VibratorManager.class;
    }

    /** Rethrows the given throwable unchanged without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original object is thrown
        // as is, never wrapped.
        throw (T) thrown;
    }
}
