/*
 * A single-method interface, so a lambda such as () -> 0 implements it.
 */
package app.compat;

/**
 * The identifier of a type 0 UpdateEvent; the library's caller implements it.
 */
public interface DefaultIndexSource {

    int defaultIndex();
}
