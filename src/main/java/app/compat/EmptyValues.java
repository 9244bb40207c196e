/*
 * A single-constant enum; DEFAULT is its only value.
 */
package app.compat;

public enum EmptyValues {
    DEFAULT
}
