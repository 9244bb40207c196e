/*
 * Stores the InsetsCompat state and platform WindowInsets a wrapper was created with, both fixed
 * at construction, for subclasses.
 */
package app.compat;

import android.view.WindowInsets;

public abstract class InsetsCompatBase extends InsetsCompat {

    public final InsetsCompat state;

    public final WindowInsets insets;

    public InsetsCompatBase(InsetsCompat state, WindowInsets insets) {
        this.state = state;
        this.insets = insets;
    }
}
