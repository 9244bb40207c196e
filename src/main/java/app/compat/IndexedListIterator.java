/*
 * Read-only bidirectional list iterator over a fixed number of positions. Subclasses supply
 * elements through getElement, the cursor moves between 0 and size, and add and set throw
 * UnsupportedOperationException.
 */
package app.compat;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends IteratorBase implements ListIterator {

	public final int size;

	/**
	 * The cursor sits between elements: next reads at index and then advances, while previous
	 * steps back and then reads.
	 */
	public int index;

	public IndexedListIterator(final int size, final int index) {
		// The starting cursor is checked against size before any state is stored.
		IndexChecks.checkPositionIndex(index, size);
		this.size = size;
		this.index = index;
	}

	public abstract Object getElement(final int i);

	public final void unsupportedAdd(final Object x) {
		throw new UnsupportedOperationException();
	}

	/**
	 * unsupportedAdd always throws: this iterator is read-only.
	 */
	@Override
	public final void add(final Object x) {
		this.unsupportedAdd(x);
	}

	public final void unsupportedSet(final Object x) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.index > 0;
	}

	@Override
	public final Object next() {
		if (!this.hasNext()) {
			throw new NoSuchElementException();
		}
		// Post-increment: with index 2, getElement(2) is returned and the cursor becomes 3.
		return this.getElement(this.index++);
	}

	@Override
	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final Object previous() {
		if (!this.hasPrevious()) {
			throw new NoSuchElementException();
		}
		// Pre-decrement: from index 3, getElement(2) is returned, so a next followed by a previous
		// yields the same element.
		return this.getElement(--this.index);
	}

	@Override
	public final int previousIndex() {
		// This is -1 when the cursor is at the start.
		return this.index - 1;
	}

	@Override
	public final void set(final Object x) {
		this.unsupportedSet(x);
	}
}
