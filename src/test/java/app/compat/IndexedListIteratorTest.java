/*
 * Tests IndexedListIterator over an array through an anonymous subclass, covering cursor movement,
 * start-index bounds, both ends and refused writes.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.NoSuchElementException;

import org.junit.Test;

public class IndexedListIteratorTest {

    private static IndexedListIterator over(int start, String... items) {
        // Size comes from the array and getElement is the only method supplied; start is where the
        // cursor begins.
        return new IndexedListIterator(items.length, start) {
            @Override
            public Object getElement(int i) {
                return items[i];
            }
        };
    }

    @Test
    public void nextThenPreviousGiveTheSameElement() {
        IndexedListIterator iterator = over(1, "a", "b", "c");
        // Starting at 1, next returns b and moves the cursor to 2; previous then returns b again,
        // leaving the cursor at 1 so previousIndex is 0.
        assertEquals("b", iterator.next());
        assertEquals(2, iterator.nextIndex());
        assertEquals("b", iterator.previous());
        assertEquals(0, iterator.previousIndex());
        assertEquals("a", iterator.previous());
    }

    @Test
    public void startIndexIsCheckedAndEndsAndWritesAreRefused() {
        // Start 3 on two items lies past the end and -1 before the start; 2 is allowed as the end
        // position.
        assertThrows(IndexOutOfBoundsException.class, () -> over(3, "a", "b"));
        assertThrows(IndexOutOfBoundsException.class, () -> over(-1, "a", "b"));

        IndexedListIterator atEnd = over(2, "a", "b");
        assertFalse(atEnd.hasNext());
        assertThrows(NoSuchElementException.class, atEnd::next);
        IndexedListIterator atStart = over(0, "a", "b");
        assertFalse(atStart.hasPrevious());
        assertThrows(NoSuchElementException.class, atStart::previous);

        assertThrows(UnsupportedOperationException.class, () -> atStart.add("c"));
        assertThrows(UnsupportedOperationException.class, () -> atStart.set("c"));
        assertThrows(UnsupportedOperationException.class, atStart::remove);
    }
}
