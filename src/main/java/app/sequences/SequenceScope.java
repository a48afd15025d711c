/*
 * Abstract receiver for sequence-building code: implementations accept either one yielded value or
 * all remaining values of an iterator, each with a continuation.
 */
package app.sequences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;


public abstract class SequenceScope<T> {
    public abstract void yieldValue(Object value, Continuation continuation);

    public abstract Object yieldAll(Iterator iterator, Continuation continuation);
}
