/*
 * Wraps a platform WindowInsets as an InsetsCompat and passes consumption and display-cutout
 * lookup through to the wrapped object. Equality compares both the wrapped insets and the
 * inherited state, while the hash uses only the insets.
 */
package app.compat;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsImpl extends InsetsCompatBase {

	public WindowInsetsImpl(final InsetsCompat insetsCompat, final WindowInsets insets) {
		super(insetsCompat, insets);
	}

	@Override
	public InsetsCompat consumeSystemWindowInsets() {
		// The consumed platform insets are wrapped in a new compat object, created with a null
		// first argument.
		return InsetsCompat.create(null, InsetsApi.consume(this.insets));
	}

	@Override
	public DisplayCutoutWrapper getDisplayCutout() {
		final DisplayCutout displayCutout = this.insets.getDisplayCutout();
		DisplayCutoutWrapper cutoutCompat;
		// When the platform reports no cutout, null is returned rather than a wrapper.
		if (displayCutout == null) {
			cutoutCompat = null;
		}
		else {
			cutoutCompat = new DisplayCutoutWrapper(displayCutout);
		}
		return cutoutCompat;
	}

	@Override
	public boolean equals(final Object o) {
		boolean b = true;
		if (this != o) {
			if (!(o instanceof WindowInsetsImpl)) {
				b = false;
			}
			else {
				final WindowInsetsImpl windowInsetsImpl = (WindowInsetsImpl)o;
				if (!Objects.equals(this.insets, windowInsetsImpl.insets) || !Objects.equals(this.state, windowInsetsImpl.state)) {
					b = false;
				}
			}
		}
		return b;
	}

	@Override
	public int hashCode() {
		// Objects that are equal here also have equal insets, so hashing the insets alone keeps
		// hashCode consistent with equals.
		return this.insets.hashCode();
	}
}
