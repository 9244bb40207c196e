/*
 * Holds one platform DisplayCutout, set once in the constructor and read directly.
 */
package app.compat;

import android.view.DisplayCutout;

public final class DisplayCutoutWrapper {

    public final DisplayCutout displayCutout;

    public DisplayCutoutWrapper(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }
}
