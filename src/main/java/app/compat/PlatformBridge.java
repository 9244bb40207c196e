/*
 * Exposes platform calls and field accesses as static methods, one per call, so callers reach
 * animator, pin-request, accessibility, bitmap, configuration, time, launcher-shortcut and canvas
 * APIs through a single class. No method holds state or adds logic beyond the one call or field
 * access it wraps, so each result is exactly what the underlying API returns.
 */
package app.compat;

import android.animation.Animator;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.SurfaceHolder;
import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

/**
 * Static utility methods that each wrap a single platform API call.
 */
public abstract class PlatformBridge {

    /**
     * Passes the CompatAnimator where an Animator is expected, so CompatAnimator must be an
     * Animator subtype for this to compile.
     */
    public static void notifyAnimationStart(Animator.AnimatorListener listener, CompatAnimator animator, boolean reversed) {
        listener.onAnimationStart(animator, reversed);
    }

    public static int getRequestType(LauncherApps.PinItemRequest req) {
        return req.getRequestType();
    }

    public static Bundle getExtras(LauncherApps.PinItemRequest req) {
        return req.getExtras();
    }

    public static void acceptPinItem(LauncherApps.PinItemRequest req, Bundle options) {
        req.accept(options);
    }

    public static boolean isShowingHintText(AccessibilityNodeInfo info) {
        return info.isShowingHintText();
    }

    public static void setShowingHintText(AccessibilityNodeInfo info, boolean showingHintText) {
        info.setShowingHintText(showingHintText);
    }

    public static void setHintText(AccessibilityNodeInfo info, String hintText) {
        info.setHintText(hintText);
    }

    /**
     * Writes the public Configuration field directly; no configuration update is applied or
     * propagated here.
     */
    public static void setColorMode(Configuration config, int colorMode) {
        config.colorMode = colorMode;
    }

    public static int getCategory(ApplicationInfo info) {
        return info.category;
    }

    public static Bitmap.Config getRgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options opts) {
        return opts.outConfig;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getMoveWindowAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    /**
     * Because it uses instanceof, a null argument yields false rather than throwing.
     */
    public static boolean isInstant(Object obj) {
        return obj instanceof Instant;
    }

    /**
     * Pairs with toZonedDateTime: millis since the Unix epoch become an Instant, which that method
     * then places at a fixed offset, e.g. 0 with ZoneOffset.UTC gives 1970-01-01T00:00Z.
     */
    public static Instant fromEpochMillis(long millis) {
        return Instant.ofEpochMilli(millis);
    }

    public static ZonedDateTime toZonedDateTime(Instant instant, ZoneOffset zoneOffset) {
        return ZonedDateTime.ofInstant(instant, zoneOffset);
    }

    /**
     * The list comes back raw; elements from this LauncherApps call are LauncherActivityInfo,
     * which getShortcutConfigIntent accepts.
     */
    public static List getShortcutConfigActivities(LauncherApps apps, String packageName, UserHandle user) {
        return apps.getShortcutConfigActivityList(packageName, user);
    }

    public static IntentSender getShortcutConfigIntent(LauncherApps apps, LauncherActivityInfo activity) {
        return apps.getShortcutConfigActivityIntent(activity);
    }

    /**
     * A canvas obtained this way must be handed back through the holder's unlockCanvasAndPost
     * before the surface can be locked again.
     */
    public static Canvas lockHardwareCanvas(SurfaceHolder holder) {
        return holder.lockHardwareCanvas();
    }

    /**
     * Removes the rectangle from the current clip, so later drawing on this canvas skips that area
     * until the clip is restored.
     */
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static int toArgb(Color color) {
        return color.toArgb();
    }
}
