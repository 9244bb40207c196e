/*
 * Keeps WidgetCreator.create's intermediate values across suspension. When resumed, it stores the
 * incoming result and calls create again with itself as the continuation.
 */
package app.compat;

import bitpit.launcher.widget.UserCanceledWidgetCreationException;

public final class WidgetCreationContinuation extends ResumableContinuation {

	public Object savedState0, savedResult, savedState1;

	public int resumeFlags, savedIndex, savedCount;

	public WidgetCreationState state;

	public Object savedState2;

	public boolean savedFlag;

	public final WidgetCreator creator;

	public Object savedState3;

	public WidgetCreationContinuation(final WidgetCreator widgetCreator, final ContinuationContext continuationContext) {
		super(continuationContext);
		this.creator = widgetCreator;
	}

	@Override
	public final Object resumeWith(final Object result) throws UserCanceledWidgetCreationException {
		savedResult = result;
		// Sets the sign bit of resumeFlags before re-entering create; all other bits are kept.
		resumeFlags |= Integer.MIN_VALUE;
		return this.creator.create(null, null, null, false, null, this);
	}
}
