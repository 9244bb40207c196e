package app.compat;

import android.app.Notification;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.LocaleList;
import android.os.UserHandle;
import android.os.UserManager;
import android.service.notification.NotificationListenerService;
import android.text.Spannable;
import android.text.TextPaint;

import bitpit.launcher.notification.NotificationListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Each method wraps one platform call, so callers can keep their API-level checks in one place and
 * call straight through here.
 */
public abstract class ApiCompat2 {

	public static IntStream charStream(final Spannable spannable) {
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
		return Arrays.stream(contentUris);
	}

	public static JobInfo.TriggerContentUri newTriggerContentUri(final Uri uri, final int flags) {
		return new JobInfo.TriggerContentUri(uri, flags);
	}

	public static void registerDefaultNetwork(final ConnectivityManager connectivityManager, final ConnectivityManager.NetworkCallback callback) {
		connectivityManager.registerDefaultNetworkCallback(callback);
	}

	/**
	 * Passing null clears any remote input history already set on the builder.
	 */
	public static void clearRemoteInputHistory(final Notification.Builder notificationBuilder) {
		notificationBuilder.setRemoteInputHistory((CharSequence[]) null);
	}

	public static IntStream codePoints(final Spannable spannable) {
		return spannable.codePoints();
	}

	public static void addContentUriTrigger(final JobInfo.Builder builder, final JobInfo.TriggerContentUri uri) {
		builder.addTriggerContentUri(uri);
	}

	public static void setContentUpdateDelay(final JobInfo.Builder builder, final long ms) {
		builder.setTriggerContentUpdateDelay(ms);
	}

	public static void setContentMaxDelay(final JobInfo.Builder builder, final long ms) {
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

	/**
	 * This is the ICU TimeZone, not java.util.TimeZone, so it fits the ICU DateFormat used in
	 * setTimeZone.
	 */
	public static TimeZone utcTimeZone() {
		return android.icu.util.TimeZone.getTimeZone("UTC");
	}

	/**
	 * requestRebind is static and takes the listener's component name, so no bound service
	 * instance is needed.
	 */
	public static void rebindListener(final ComponentName listener) {
		NotificationListenerService.requestRebind(listener);
	}

	public static void noop() {}

	/**
	 * A null crop hint uses the whole image, and true allows backup. The flags in which pick the
	 * system or lock wallpaper. The returned id is dropped.
	 */
	public static void setWallpaperStream(final WallpaperManager wallpaperManager, final ByteArrayInputStream input, final int which) throws IOException {
		wallpaperManager.setStream(input, null, true, which);
	}

	/**
	 * The pattern is a skeleton: it names the fields, and the locale decides their order and
	 * punctuation.
	 */
	public static DateFormat getSkeletonDateFormat(final String pattern, final java.util.Locale defaultLocale) {
		return DateFormat.getInstanceForSkeleton(pattern, defaultLocale);
	}

	/**
	 * Asks about the given profile, not the calling user.
	 */
	public static boolean isQuietModeOn(final UserManager userManager, final UserHandle currentUser) {
		return userManager.isQuietModeEnabled(currentUser);
	}

	public static String localeListToString(final LocaleList locales) {
		return locales.toString();
	}

	public static boolean isWallpaperAllowed(final WallpaperManager wallpaperManager) {
		return wallpaperManager.isSetWallpaperAllowed();
	}

	public static void forEachElement(final Stream stream, final ElementConsumer action) {
		stream.forEach(action);
	}
}
