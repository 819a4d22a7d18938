package app.util;

import java.util.Iterator;

/**
 * Stands in for a library's error helper: the error for the first element left over
 * (app.adapters.MultiHandler.assertEmpty).
 */
public final class Errors {
    public static RuntimeException fromIterator(Iterator it) {
        return new IllegalStateException(String.valueOf(it.next()));
    }
}
