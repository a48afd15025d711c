package app.sequences;

import coroutines.ContinuationImpl;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

/**
 * Receiver for sequence blocks: yields one value or every value from an iterator.
 */
public abstract class SequenceScope<T> {
    public abstract void yieldValue(Object value, Continuation continuation);

    public abstract Object yieldAll(Iterator iterator, ContinuationImpl continuation);
}
