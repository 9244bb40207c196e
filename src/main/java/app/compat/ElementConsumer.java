package app.compat;

import java.util.function.Consumer;

/**
 * An action for ApiCompat.forEachElement; the library's caller implements it.
 */
public interface ElementConsumer extends Consumer {
}
