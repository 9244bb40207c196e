/*
 * Subclasses supply hasNext and next; remove always throws UnsupportedOperationException.
 */
package app.compat;

import java.util.Iterator;

/**
 * Base of read-only iterators: remove is refused.
 */
public abstract class IteratorBase implements Iterator {

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
