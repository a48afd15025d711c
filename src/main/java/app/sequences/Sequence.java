/*
 * A source of elements that callers read only through an iterator.
 */
package app.sequences;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
