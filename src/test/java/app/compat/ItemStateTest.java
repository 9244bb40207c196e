/*
 * Checks the flag getters of ItemState against bit patterns, and that owner, kind and priority
 * come back from the constructor arguments.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ItemStateTest {

    @Test
    public void readsEachFlagBitAndReturnsOwnerKindAndPriority() {
        ItemOwner owner = new ItemOwner() {};
        // Flags 0x81 turn on visible and selected only; kind comes from the second argument and
        // priority from the ninth.
        StateFlags state = new ItemState(1, 7, 0, 0, 0, 0, 10, 20, 3, 0, owner, 0x81);
        assertTrue(state.isVisible());
        assertTrue(state.isSelected());
        assertFalse(state.isHidden());
        assertFalse(state.isEnabled());
        assertSame(owner, state.getOwner());
        assertEquals(7, state.getKind());
        assertEquals(3, state.getPriority());

        // Flags 0x120 give the opposite pattern: hidden and enabled on, the other two off.
        StateFlags other = new ItemState(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0x120);
        assertFalse(other.isVisible());
        assertFalse(other.isSelected());
        assertTrue(other.isHidden());
        assertTrue(other.isEnabled());
    }
}
