package app.sequences;

import builders.SequenceBuilders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

/**
 * Each iterator call passes the stored block to SequenceBuilders.buildIterator; the constructor
 * requires a Continuation.
 */
public final class BlockSequence implements Sequence<Object> {
    public final Continuation block;

    @Override
    public Iterator iterator() {
        return SequenceBuilders.buildIterator((Function2)this.block);
    }

    public BlockSequence(Function2 function) {
        this.block = (Continuation)function;
    }
}
