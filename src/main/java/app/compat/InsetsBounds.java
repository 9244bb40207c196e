package app.compat;

/**
 * Bounds passed through InsetsHandler.adaptInsets; the library's caller implements it.
 */
public interface InsetsBounds {
}
