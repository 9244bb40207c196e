/*
 * A single-method interface, so a lambda can implement create; the cancellation it may throw comes
 * back out of resumeWith in the continuation test.
 */
package app.compat;

import bitpit.launcher.widget.UserCanceledWidgetCreationException;

/**
 * Creates a widget, re-entered by WidgetCreationContinuation; the library's caller implements it.
 */
public interface WidgetCreator {

    Object create(Object arg0, Object arg1, Object arg2, boolean flag, Object arg3,
                  WidgetCreationContinuation continuation) throws UserCanceledWidgetCreationException;
}
