/*
 * A sequence that can narrow itself by a count, keeping the first n elements or skipping them.
 */
package app.sequences;

public interface LimitedSequence<T> extends Sequence<T> {
    Sequence<T> take(int n);

    Sequence<T> drop(int n);
}
