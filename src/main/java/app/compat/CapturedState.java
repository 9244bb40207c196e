package app.compat;

/**
 * State captured by a SuspendStep.
 */
public interface CapturedState {
}
