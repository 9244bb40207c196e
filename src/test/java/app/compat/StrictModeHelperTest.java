/*
 * Under Robolectric, checks that StrictModeHelper.dispatchChain walks from a node up through its
 * parents and asks only added nodes that have a host for their manager. Also checks that
 * logViolation reads a violation's value only when debug logging is on for the app.compat tag.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StrictModeHelperTest {

    /**
     * Names of the nodes whose requireManager was called, in call order.
     */
    private final List<String> asked = new ArrayList<>();

    private LifecycleNode node(String name, Object host, boolean added, LifecycleNode parent) {
        LifecycleNode node = new LifecycleNode() {
            @Override
            public Object requireManager() {
                asked.add(name);
                return name;
            }
        };
        node.host = host;
        node.added = added;
        node.parent = parent;
        return node;
    }

    @Test
    public void dispatchChainAsksOnlyAddedNodesWithAHostAllTheWayUp() {
        LifecycleNode root = node("root", "activity", true, null);
        LifecycleNode detached = node("detached", "activity", false, root);
        LifecycleNode hostless = node("hostless", null, true, detached);
        LifecycleNode leaf = node("leaf", "activity", true, hostless);

        // The chain leaf, hostless, detached, root asks only leaf and root, because hostless has
        // no host and detached is not added, yet the walk still goes past both.
        assertSame(EmptyValues.DEFAULT, StrictModeHelper.dispatchChain(leaf));
        assertEquals(List.of("leaf", "root"), asked);
        // A null start gives the same default result.
        assertSame(EmptyValues.DEFAULT, StrictModeHelper.dispatchChain(null));
    }

    @Test
    public void logViolationReadsTheValueOnlyWhenDebugIsLoggable() {
        // Debug logging is not on yet, so a null value is never touched and nothing throws.
        StrictModeHelper.logViolation(new Violation(null));

        ShadowLog.setLoggable("app.compat", Log.DEBUG);
        StrictModeHelper.logViolation(new Violation("fragment"));
        assertThrows(NullPointerException.class, () -> StrictModeHelper.logViolation(new Violation(null)));
    }
}
