/*
 * Tests the two continuation classes with lambdas in place of the code they re-enter, checking
 * what reaches that code and what comes back.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import bitpit.launcher.widget.UserCanceledWidgetCreationException;

import org.junit.Test;

public class ContinuationTest {

    @Test
    public void suspendStepStoresTheResultAndSetsTheSignBitBeforeResuming() {
        // The lambda reports the stored result, whether label is negative and its low eight bits,
        // so label 5 must turn negative yet keep 5 there.
        OuterScope outer = (arg, flags, step) -> step.result + " " + (step.label < 0) + " " + (step.label & 0xff);
        SuspendStep step = new SuspendStep(outer, null);
        step.label = 5;
        assertEquals("loaded true 5", step.invokeSuspend("loaded"));
    }

    @Test
    public void widgetCreationResumesWithTheResultAndPassesACancellationThrough() throws Exception {
        WidgetCreator creator = (a, b, c, flag, d, continuation) -> {
            if (continuation.savedResult == null) {
                throw new UserCanceledWidgetCreationException();
            }
            return continuation.savedResult + " " + (continuation.resumeFlags < 0);
        };
        WidgetCreationContinuation continuation = new WidgetCreationContinuation(creator, null);
        // A non-null result comes back with a negative resumeFlags; a null result makes the
        // creator throw, and resumeWith lets that exception out.
        assertEquals("widget true", continuation.resumeWith("widget"));
        assertThrows(UserCanceledWidgetCreationException.class, () -> continuation.resumeWith(null));
    }
}
