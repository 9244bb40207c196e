/*
 * Checks that equality and hash code of FlagTriple follow each of its three boolean flags, and
 * that the first argument is exposed as enabled.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FlagTripleTest {

    @Test
    public void equalsAndHashCodeFollowAllThreeFlags() {
        FlagTriple disabled = new FlagTriple(false, true, false);
        assertFalse(disabled.enabled);
        assertEquals(new FlagTriple(false, true, false), disabled);
        assertEquals(new FlagTriple(false, true, false).hashCode(), disabled.hashCode());
        // Flipping any single flag must break equality; for the first flag the hash must differ
        // too.
        assertNotEquals(new FlagTriple(true, true, false), disabled);
        assertNotEquals(new FlagTriple(true, true, false).hashCode(), disabled.hashCode());
        assertNotEquals(new FlagTriple(false, false, false), disabled);
        assertNotEquals(new FlagTriple(false, true, true), disabled);
        // Pins the exact hash of all-true, so any change to the hash formula fails here.
        assertEquals(1222383, new FlagTriple(true, true, true).hashCode());
    }
}
