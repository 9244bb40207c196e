package app.compat;

/**
 * The owner of an ItemState; the library's caller implements it.
 */
public interface ItemOwner {
}
