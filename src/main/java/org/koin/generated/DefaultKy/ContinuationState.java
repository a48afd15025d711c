/*
 * Keeps the locals of ElkUiViewModel.updateState across suspension points, with one field per
 * value that must outlive a suspend. On resume, invokeSuspend stores the incoming result, sets the
 * top bit of flags and calls updateState again. It passes null for every argument and itself as
 * the continuation, so that method reads its state back from these fields.
 */
package org.koin.generated.DefaultKy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sid.sdk.ui.models.root.ELKData;

public final class ContinuationState extends ContinuationImpl {
    public ELKData elkData;
    public Object firstResult;
    public int flags;
    public kotlinx.coroutines.sync.Mutex stateFlow;
    public ElkUiViewModel viewModel;
    public Object secondResult;
    public PartnerProperty cachedState;
    public Boolean enabled;
    public final ElkUiViewModel owner;
    public Object suspendResult;

    public ContinuationState(ElkUiViewModel elkUiViewModel, Continuation continuation) {
        super(continuation);
        this.owner = elkUiViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Setting the sign bit marks this object as a resumed continuation rather than a fresh
        // call.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.updateState(null, null, null, null, null, this);
    }
}
