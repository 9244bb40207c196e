/*
 * Forwards to the platform's consumeSystemWindowInsets and returns the WindowInsets it gives back.
 */
package app.compat;

import android.view.WindowInsets;

public abstract class InsetsApi {

    public static WindowInsets consume(WindowInsets insets) {
        return insets.consumeSystemWindowInsets();
    }
}
