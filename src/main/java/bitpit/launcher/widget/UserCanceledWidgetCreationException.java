package bitpit.launcher.widget;

/**
 * Thrown when the user cancels the creation of a widget.
 */
public class UserCanceledWidgetCreationException extends Exception {
}
