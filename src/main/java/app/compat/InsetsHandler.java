/*
 * Base for handlers whose subclasses consume, compute and clear window insets; flags is set to
 * zero here, and adaptInsets returns its argument unchanged unless overridden.
 */
package app.compat;

import android.view.WindowInsets;

import java.util.List;

public abstract class InsetsHandler {

	public final int flags;

	public WindowInsets insets;

	public InsetsHandler() {
		this.flags = 0;
	}

	public abstract void consumeInsets();

	public abstract InsetsCompat computeInsets(final InsetsCompat current, final List list);

	public abstract void clearInsets();

	public InsetsBounds adaptInsets(final InsetsBounds insets) {
		return insets;
	}
}
