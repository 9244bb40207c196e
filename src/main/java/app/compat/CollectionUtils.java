/*
 * A static helper for a list's first element; a null list itself throws.
 */
package app.compat;

import java.util.List;

public abstract class CollectionUtils {

    /**
     * Returns the first element, or null for an empty list.
     */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
