package app.sequences;

import builders.SequenceBuilders;

import coroutines.ContinuationImpl;

import functions.Function2;

import java.util.Iterator;

/**
 * Each iterator call passes the stored block to SequenceBuilders.buildIterator; the constructor
 * requires a ContinuationImpl.
 */
public final class BlockSequence implements Sequence<Object> {
    public final ContinuationImpl block;

    @Override
    public Iterator iterator() {
        return SequenceBuilders.buildIterator((Function2)this.block);
    }

    public BlockSequence(Function2 function) {
        this.block = (ContinuationImpl)function;
    }
}
