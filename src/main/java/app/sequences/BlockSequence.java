/*
 * A sequence whose iterator comes from Kotlin's SequencesKt.iterator, driven by a stored block,
 * and each iterator call starts the block afresh.
 */
package app.sequences;

import kotlin.sequences.SequencesKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class BlockSequence implements Sequence<Object> {
    public final ContinuationImpl block;

    @Override
    public Iterator iterator() {
        return SequencesKt.iterator((Function2)this.block);
    }

    public BlockSequence(Function2 function) {
        // The function passed in must be a ContinuationImpl, or this cast throws.
        this.block = (ContinuationImpl)function;
    }
}
