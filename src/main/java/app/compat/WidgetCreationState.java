package app.compat;

/**
 * State kept by a WidgetCreationContinuation.
 */
public interface WidgetCreationState {
}
