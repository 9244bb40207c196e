/*
 * Under Robolectric, calls the thin platform wrappers of ApiCompat, PlatformBridge and
 * SystemServiceUtils and checks each effect on the real framework object or its shadow. The tests
 * group them by area: jobs, content info, display and configuration values, dates, text and
 * locales, wallpaper, pin requests and icons, accessibility, graphics and system services. Where a
 * platform interface cannot be built directly, proxy answers for it with a lambda handler.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.UserInfo;
import android.content.pm.verify.domain.DomainVerificationManager;
import android.content.pm.verify.domain.IDomainVerificationManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DateFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Process;
import android.os.ServiceSpecificException;
import android.os.StrictMode;
import android.os.UserHandle;
import android.os.UserManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.RoundedCorners;
import android.view.SurfaceHolder;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.attribute.FileTime;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelpersTest {

    /**
     * Robolectric's application is the Context for component names, builders and system services
     * in every test.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /** A platform interface whose every call answers through the handler. */
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // Proxy needs the interface's class loader and a one-element interface array; every call
        // on the result, even toString, goes to the handler.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    @Test
    public void jobBuildersGetExpeditedAndContentTriggers() {
        ComponentName service = new ComponentName(context, "app.compat.SyncService");
        JobInfo.Builder expedited = new JobInfo.Builder(1, service);
        // Expedited is a builder flag, so building afterwards shows whether the wrapper set it.
        ApiCompat.setExpedited(expedited);
        assertTrue(expedited.build().isExpedited());

        JobInfo.Builder triggered = new JobInfo.Builder(2, service);
        Uri photos = Uri.parse("content://media/photos");
        // One trigger on the photos URI with the descendants flag; the update delay of 500 and max
        // delay of 5000 must come back unchanged from the built JobInfo.
        ApiCompat.addContentUriTrigger(triggered, ApiCompat.newTriggerContentUri(photos, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        ApiCompat.setContentUpdateDelay(triggered, 500);
        ApiCompat.setContentMaxDelay(triggered, 5000);
        JobInfo job = triggered.build();
        assertEquals(photos, job.getTriggerContentUris()[0].getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, job.getTriggerContentUris()[0].getFlags());
        assertEquals(500, job.getTriggerContentUpdateDelay());
        assertEquals(5000, job.getTriggerContentMaxDelay());
    }

    @Test
    public void contentInfoIsBuiltAndRead() {
        // Starts from a plain-text clip with the app source; each setter then writes into the same
        // builder before it is built.
        ContentInfo.Builder builder = ApiCompat.newContentInfoBuilder(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_APP);
        Bundle extras = new Bundle();
        Uri link = Uri.parse("https://example.org/a");
        ApiCompat.setExtras(builder, extras);
        ApiCompat.setFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        ApiCompat.setLinkUri(builder, link);
        // The built result goes through asContentInfo to get a ContentInfo, which is read with
        // both the wrapper getters and the platform ones.
        ContentInfo info = ApiCompat.asContentInfo(ApiCompat.buildContentInfo(builder));
        assertEquals(ContentInfo.SOURCE_APP, ApiCompat.getContentSource(info));
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, ApiCompat.getContentFlags(info));
        assertEquals(link, info.getLinkUri());
        // assertSame shows the extras bundle is kept by reference.
        assertSame(extras, info.getExtras());
    }

    @Test
    public void displayAndConfigurationValuesAreRead() {
        // Insets whose only rounded corner is top left with radius 24; the other corners stay
        // absent.
        WindowInsets rounded = new WindowInsets.Builder()
                // A copy, since the builder would otherwise change the platform's shared empty set.
                .setRoundedCorners(new RoundedCorners(RoundedCorners.NO_ROUNDED_CORNERS))
                .setRoundedCorner(RoundedCorner.POSITION_TOP_LEFT, new RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, 24, 24, 24))
                .build();
        assertEquals(24, ApiCompat.getRadius(ApiCompat.getTopLeftRoundedCorner(rounded)));
        // Top right was never set, so it is null; insets with no rounded corners give null for top
        // left too.
        assertNull(ApiCompat.getTopRightRoundedCorner(rounded));
        assertNull(ApiCompat.getTopLeftRoundedCorner(new WindowInsets.Builder().build()));

        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        // The wrappers must read these fields back exactly as written here.
        widget.previewLayout = 0x7f0b0001;
        widget.targetCellHeight = 2;
        assertEquals(0x7f0b0001, ApiCompat.getPreviewLayout(widget));
        assertEquals(2, ApiCompat.getTargetCellHeight(widget));

        Configuration config = new Configuration();
        config.fontWeightAdjustment = 300;
        // setColorMode writes the public colorMode field, which the assert reads back directly.
        PlatformBridge.setColorMode(config, Configuration.COLOR_MODE_HDR_YES);
        assertEquals(300, ApiCompat.getFontWeightAdjustment(config));
        assertEquals(Configuration.COLOR_MODE_HDR_YES, config.colorMode);
        ApplicationInfo app = new ApplicationInfo();
        app.category = ApplicationInfo.CATEGORY_GAME;
        assertEquals(ApplicationInfo.CATEGORY_GAME, PlatformBridge.getCategory(app));
    }

    @Test
    public void datesAndTimesAreFormattedAndComputed() {
        // Skeleton yMd in the US locale puts the month first; fixing UTC makes epoch zero format
        // the same on any host.
        DateFormat format = ApiCompat.getSkeletonDateFormat("yMd", Locale.US);
        ApiCompat.setTimeZone(format, ApiCompat.utcTimeZone());
        assertEquals("1/1/1970", format.format(new java.util.Date(0)));

        Instant epoch = PlatformBridge.fromEpochMillis(0);
        assertTrue(PlatformBridge.isInstant(epoch));
        assertFalse(PlatformBridge.isInstant(null));
        // Epoch zero at offset +1 reads hour 1.
        assertEquals(1, PlatformBridge.toZonedDateTime(epoch, ZoneOffset.ofHours(1)).getHour());
        // The offset date-time drops its offset to a local value, then formats with the given
        // pattern.
        LocalDateTime local = SystemServiceUtils.toLocalDateTime(OffsetDateTime.of(2026, 12, 16, 9, 30, 0, 0, ZoneOffset.UTC));
        assertEquals("2026-12-16 09:30", SystemServiceUtils.formatDateTime(local, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        // A FileTime built from 1500 ms must come back as 1500.
        assertEquals(1500, SystemServiceUtils.toEpochMillis(FileTime.fromMillis(1500)));
        // Adding and subtracting one minute from epoch give plus and minus 60 seconds; one minute
        // less 30 seconds is 30 seconds.
        assertEquals(Instant.ofEpochSecond(60), SystemServiceUtils.addToInstant(epoch, Duration.ofMinutes(1)));
        assertEquals(Instant.ofEpochSecond(-60), SystemServiceUtils.subtractFromInstant(epoch, Duration.ofMinutes(1)));
        assertEquals(Duration.ofSeconds(30), SystemServiceUtils.subtractDuration(Duration.ofMinutes(1), Duration.ofSeconds(30)));
    }

    @Test
    public void textIsStreamedAndLocalesRead() {
        SpannableString text = new SpannableString("a\uD83D\uDE00");
        // One letter plus a surrogate pair: three chars, but two code points.
        assertEquals(3, ApiCompat.charStream(text).count());
        assertEquals(List.of((int) 'a', 0x1F600), ApiCompat.codePoints(text).boxed().collect(Collectors.toList()));

        LocaleList locales = LocaleList.forLanguageTags("en-US,de-DE");
        TextPaint paint = new TextPaint();
        paint.setTextLocales(locales);
        assertEquals(locales, ApiCompat.getPaintLocales(paint));
        assertEquals(LocaleList.getDefault(), ApiCompat.getDefaultLocales());
        // The list prints as underscore-form tags inside brackets, in the order given.
        assertEquals("[en_US,de_DE]", ApiCompat.localeListToString(locales));

        List<Object> seen = new ArrayList<>();
        // streamOf wraps the array and forEachElement feeds each element, in order, to the
        // collecting lambda.
        ApiCompat.forEachElement(ApiCompat.streamOf(new Object[] {"x", "y"}), seen::add);
        assertEquals(List.of("x", "y"), seen);
    }

    @Test
    public void wallpaperIsSetFromAStreamWhenAllowed() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(context);
        // The shadow allows wallpapers by default, so the first check is true.
        assertTrue(ApiCompat.isWallpaperAllowed(wallpapers));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4x2 PNG encoded in memory is set as the lock wallpaper; the width of the bitmap the
        // shadow stored proves it was decoded.
        ApiCompat.setWallpaperStream(wallpapers, new ByteArrayInputStream(png.toByteArray()), WallpaperManager.FLAG_LOCK);
        assertEquals(4, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
        // Turning the shadow's permission off must flip the wrapper's answer.
        shadowOf(wallpapers).setIsSetWallpaperAllowed(false);
        assertFalse(ApiCompat.isWallpaperAllowed(wallpapers));

        // Only the primary color and the dark-text hint are given; the wrapper must return that
        // hint.
        WallpaperColors colors = new WallpaperColors(Color.valueOf(Color.WHITE), null, null, WallpaperColors.HINT_SUPPORTS_DARK_TEXT);
        assertEquals(WallpaperColors.HINT_SUPPORTS_DARK_TEXT, ApiCompat.getColorHints(colors));
    }

    @Test
    public void pinRequestsShortcutsAndAdaptiveIcons() {
        List<Bundle> accepted = new ArrayList<>();
        Bundle extras = new Bundle();
        // Proxy binder: accept records its Bundle argument, and every other method answers with
        // extras.
        IPinItemRequest inner = proxy(IPinItemRequest.class,
                (self, method, args) -> method.getName().equals("accept") ? accepted.add((Bundle) args[0]) : extras);
        LauncherApps.PinItemRequest request = new LauncherApps.PinItemRequest(inner, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT);
        assertSame(request, SystemServiceUtils.toPinItemRequest(request));
        // A Bundle is not a PinItemRequest, so the helper throws ClassCastException.
        assertThrows(ClassCastException.class, () -> SystemServiceUtils.toPinItemRequest(new Bundle()));
        assertSame(LauncherApps.PinItemRequest.class, SystemServiceUtils.pinItemRequestClass());
        assertEquals(LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, PlatformBridge.getRequestType(request));
        assertSame(extras, PlatformBridge.getExtras(request));
        Bundle options = new Bundle();
        // Accept must forward the same options bundle to the binder exactly once.
        PlatformBridge.acceptPinItem(request, options);
        assertEquals(List.of(options), accepted);

        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        // No shortcut config activities exist for this package under the current user.
        assertTrue(PlatformBridge.getShortcutConfigActivities(launcherApps, context.getPackageName(), Process.myUserHandle()).isEmpty());

        ColorDrawable foreground = new ColorDrawable(Color.BLUE);
        AdaptiveIconDrawable icon = new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE), foreground);
        // Only AdaptiveIconDrawable counts as adaptive, and its foreground must be the very
        // drawable passed in.
        assertTrue(SystemServiceUtils.isAdaptiveIcon(icon));
        assertFalse(SystemServiceUtils.isAdaptiveIcon(foreground));
        assertSame(foreground, SystemServiceUtils.foregroundOf(icon));
    }

    @Test
    public void accessibilityHintsAndActions() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // Hint text and the showing-hint flag are set through the bridge and read back from the
        // node.
        PlatformBridge.setHintText(node, "Search");
        PlatformBridge.setShowingHintText(node, true);
        assertEquals("Search", node.getHintText());
        assertTrue(PlatformBridge.isShowingHintText(node));
        // The move-window action is a platform constant, so the bridge must return that same
        // object.
        assertSame(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, PlatformBridge.getMoveWindowAction());
    }

    /**
     * Native graphics mode makes clipping and getPixel use real rendering, which the clip
     * assertions depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void graphicsConfigsColorsAndClips() {
        assertSame(Bitmap.Config.RGBA_F16, PlatformBridge.getRgbaF16Config());
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        PlatformBridge.setPreferredColorSpace(options, p3);
        assertSame(p3, options.inPreferredColorSpace);
        // Nothing was decoded, so the out config is still null.
        assertNull(PlatformBridge.getOutConfig(options));
        // Opaque ARGB round-trips through a Color object unchanged.
        assertEquals(0xff112233, PlatformBridge.toArgb(Color.valueOf(0xff112233)));

        Bitmap drawn = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        // Clipping out the top half keeps it transparent when red fills the canvas; only the
        // bottom half gets painted.
        PlatformBridge.clipOutRect(canvas, new RectF(0, 0, 10, 5));
        canvas.drawColor(Color.RED);
        assertEquals(Color.TRANSPARENT, drawn.getPixel(5, 2));
        assertEquals(Color.RED, drawn.getPixel(5, 7));

        // Every holder call returns canvas, so lockHardwareCanvas must hand back that same object.
        SurfaceHolder holder = proxy(SurfaceHolder.class, (self, method, args) -> canvas);
        assertSame(canvas, PlatformBridge.lockHardwareCanvas(holder));
    }

    @Test
    public void systemServicesAreCalledThrough() {
        VibratorManager vibrators = context.getSystemService(VibratorManager.class);
        Vibrator vibrator = ApiCompat.getDefaultVibrator(vibrators);
        // A 250 ms one-shot at default amplitude; the shadow reports it running with that
        // duration.
        SystemServiceUtils.vibrateEffect(vibrator, VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        assertSame(VibratorManager.class, ApiCompat.getVibratorManagerClass());

        UserManager users = context.getSystemService(UserManager.class);
        // Adds managed profile 10 under user 0 and turns its quiet mode on; the current user stays
        // off.
        shadowOf(users).addProfile(0, 10, "Work", UserInfo.FLAG_MANAGED_PROFILE);
        users.requestQuietModeEnabled(true, UserHandle.of(10));
        assertTrue(ApiCompat.isQuietModeOn(users, UserHandle.of(10)));
        assertFalse(ApiCompat.isQuietModeOn(users, Process.myUserHandle()));

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
        // The callback must appear among the shadow's registered network callbacks.
        ApiCompat.registerDefaultNetwork(connectivity, callback);
        assertTrue(shadowOf(connectivity).getNetworkCallbacks().contains(callback));

        StrictMode.VmPolicy.Builder policy = new StrictMode.VmPolicy.Builder();
        // The wrapper returns the builder it was given, so calls can chain.
        assertSame(policy, ApiCompat.allowUnsafeIntentLaunch(policy));

        // Proxy service that fails every call with the name-not-found error code; the assert
        // expects that code to reach the caller as NameNotFoundException.
        IDomainVerificationManager service = proxy(IDomainVerificationManager.class, (self, method, args) -> {
            throw new ServiceSpecificException(DomainVerificationManager.INTERNAL_ERROR_NAME_NOT_FOUND);
        });
        DomainVerificationManager domains = ApiCompat.asDomainVerificationManager(new DomainVerificationManager(context, service));
        assertThrows(PackageManager.NameNotFoundException.class, () -> ApiCompat.getDomainVerificationUserState(domains, "missing.app"));
        // A plain string is not a manager, so the cast wrapper throws.
        assertThrows(ClassCastException.class, () -> ApiCompat.asDomainVerificationManager("manager"));

        EditText field = new EditText(context);
        // The hint array is applied to the field as given.
        SystemServiceUtils.applyAutofillHints(field, new String[] {"password"});
        assertEquals("password", field.getAutofillHints()[0]);
        // Both no-op helpers only need to return.
        ApiCompat.noop();
        SystemServiceUtils.noOp();
    }
}
