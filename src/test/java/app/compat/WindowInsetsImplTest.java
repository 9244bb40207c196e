/*
 * Under Robolectric, checks InsetsCompat wrappers over platform WindowInsets made with
 * WindowInsets.Builder. It covers consuming system window insets, wrapping the display cutout,
 * equality and hashing, and the defaults that InsetsHandler gives subclasses.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsImplTest {

    @Test
    public void consumeReturnsANewWrapperWithoutSystemWindowInsets() {
        WindowInsets platform = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        InsetsCompat wrapper = InsetsCompat.create(null, platform);
        // Consuming returns a new WindowInsetsImpl whose system window insets are Insets.NONE,
        // while the wrapper it came from keeps 1, 2, 3, 4 and does not equal it.
        WindowInsetsImpl consumed = (WindowInsetsImpl) wrapper.consumeSystemWindowInsets();
        assertEquals(Insets.NONE, consumed.insets.getSystemWindowInsets());
        assertEquals(Insets.of(1, 2, 3, 4), ((WindowInsetsImpl) wrapper).insets.getSystemWindowInsets());
        assertNotEquals(wrapper, consumed);
    }

    @Test
    public void cutoutIsWrappedOrNull() {
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 40, 0, 0), null, null, null, null);
        WindowInsets platform = new WindowInsets.Builder().setDisplayCutout(cutout).build();
        // The wrapper holds the same DisplayCutout object, and insets built without a cutout give
        // null, not an empty wrapper.
        assertSame(cutout, InsetsCompat.create(null, platform).getDisplayCutout().displayCutout);
        assertNull(InsetsCompat.create(null, new WindowInsets.Builder().build()).getDisplayCutout());
    }

    @Test
    public void wrappersAreEqualByInsetsAndState() {
        WindowInsets platform = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        InsetsCompat wrapper = InsetsCompat.create(null, platform);
        // Two wrappers over the same platform insets are equal and have equal hash codes, but
        // passing an existing wrapper as the first argument makes one that is not equal.
        assertEquals(wrapper, InsetsCompat.create(null, platform));
        assertEquals(wrapper.hashCode(), InsetsCompat.create(null, platform).hashCode());
        assertNotEquals(wrapper, InsetsCompat.create(wrapper, platform));
    }

    @Test
    public void handlerPassesBoundsThroughByDefault() {
        // Only the three abstract methods are overridden, so the checks below see InsetsHandler's
        // defaults: adaptInsets returns the same bounds object, and flags is 0.
        InsetsHandler handler = new InsetsHandler() {
            @Override
            public void consumeInsets() {
            }

            @Override
            public InsetsCompat computeInsets(InsetsCompat current, List list) {
                return current;
            }

            @Override
            public void clearInsets() {
            }
        };
        InsetsBounds bounds = new InsetsBounds() {};
        assertSame(bounds, handler.adaptInsets(bounds));
        assertEquals(0, handler.flags);
    }
}
