/*
 * Supplies an index and a reset flag; implementers provide both methods.
 */
package app.compat;

/**
 * The identifier of an UpdateEvent of any type but 0; the library's caller implements it.
 */
public interface IndexedSource {

    int index();

    boolean isReset();
}
