/*
 * Abstract insets wrapper whose create factory always builds a WindowInsetsImpl from a prior
 * wrapper and platform insets; subclasses supply consuming and cutout access.
 */
package app.compat;

import android.view.WindowInsets;

/**
 * Wraps platform window insets.
 */
public abstract class InsetsCompat {

    public static InsetsCompat create(InsetsCompat state, WindowInsets insets) {
        return new WindowInsetsImpl(state, insets);
    }

    public abstract InsetsCompat consumeSystemWindowInsets();

    public abstract DisplayCutoutWrapper getDisplayCutout();
}
