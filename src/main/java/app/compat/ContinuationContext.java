package app.compat;

/**
 * The context a continuation runs in; the library's caller implements it.
 */
public interface ContinuationContext {
}
