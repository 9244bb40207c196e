/*
 * Checks a position against a size and throws IndexOutOfBoundsException naming both; for size 3,
 * positions 0 through 3 pass.
 */
package app.compat;

public abstract class IndexChecks {

    /**
     * A position lies between elements, so size itself is allowed.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
    }
}
