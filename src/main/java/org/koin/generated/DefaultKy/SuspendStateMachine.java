/*
 * Holds the state of FlagRepository.update between suspensions, with slots for the repository, a
 * name, an ItemBatch, a key, the last result and a flag word. Each resume saves the result, sets
 * the flag's sign bit and calls update again with null arguments and this object.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    public final FlagRepository owner;

    public FlagRepository store;
    public Object result;
    public int binarySearchCompat;

    public String name;
    public ItemBatch items;
    public String key;

    public SuspendStateMachine(FlagRepository repository, Continuation continuation) {
        this.owner = repository;
        super(continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Flag the continuation as being resumed.
        this.binarySearchCompat |= Integer.MIN_VALUE;
        return owner.update(null, null, null, null, this);
    }
}
