/*
 * Wraps a string as a hash-map key whose equals and hashCode both delegate to it, so the string
 * must not be null.
 */
package app.compat;

/**
 * Keys of a MemoryCache: two keys are equal when their strings are.
 */
public final class CacheKey {

    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && this.key.equals(((CacheKey) other).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
}
