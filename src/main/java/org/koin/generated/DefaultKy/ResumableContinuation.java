package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;

import sid.sdk.ui.models.root.ELKData;

/**
 * Continuation for ElkSendCoordinator.send. Fields owner, element and name hold values kept across
 * suspension, and result holds the value delivered on resume.
 */
public final class ResumableContinuation extends Pd.c_2 {
    public final ElkSendCoordinator outer;

    public ElkSendCoordinator owner;
    public Object result;
    public int binarySearchCompat;

    public ELKData element;
    public String name;

    public ResumableContinuation(ElkSendCoordinator elkSendCoordinator, Continuation continuation) {
        this.outer = elkSendCoordinator;
        super(continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        // Flag the continuation as being resumed.
        this.binarySearchCompat |= Integer.MIN_VALUE;
        // Every argument except this continuation is null, so on this path only the fields of this
        // object carry state back into send.
        return ElkSendCoordinator.send(outer, null, null, null, this);
    }
}
