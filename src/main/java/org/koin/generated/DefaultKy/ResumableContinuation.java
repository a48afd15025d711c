/*
 * Continuation object for ElkSendCoordinator.sendElkData. It holds the coordinator, the last
 * resume result, the int binarySearchCompat, and the ELKData and name saved across a suspension.
 * Each resume stores the result and calls sendElkData again with three nulls and itself.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

public final class ResumableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ElkSendCoordinator outer;

    public ElkSendCoordinator owner;
    public Object result;
    public int binarySearchCompat;

    public ELKData element;
    public String name;

    public ResumableContinuation(ElkSendCoordinator elkSendCoordinator, Continuation continuation) {
        super(continuation);
        this.outer = elkSendCoordinator;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Flag the continuation as being resumed.
        this.binarySearchCompat |= Integer.MIN_VALUE;
        return outer.sendElkData(null, null, null, this);
    }
}
