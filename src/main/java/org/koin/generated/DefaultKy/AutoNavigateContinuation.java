/*
 * Suspend block that dispatches a DataShow intent for an ELKScrollSection to the view model, but
 * only when the section is visible and the UI state is not loading. create copies the captured
 * values into a new instance for each continuation, and invoke runs a fresh copy at once, so the
 * block completes with Unit in one step.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AutoNavigateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel $sink;
    public final ELKScrollSection $this_AutoNavigate;
    public final androidx.compose.runtime.State $uiState;
    public final boolean $visible;

    public AutoNavigateContinuation(boolean z, ElkUiViewModel elkUiViewModel, ELKScrollSection eLKScrollSection,
            androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.$visible = z;
        this.$sink = elkUiViewModel;
        this.$this_AutoNavigate = eLKScrollSection;
        this.$uiState = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoNavigateContinuation(this.$visible, this.$sink, this.$this_AutoNavigate, this.$uiState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((AutoNavigateContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is read when the block runs, not when it is created, so loading that starts
        // after launch still stops the dispatch; when visible is false, short-circuiting means the
        // state is never read.
        if (this.$visible && !((ELKState) this.$uiState.getValue()).isLoading()) {
            this.$sink.dispatchIntent(new DataShow(this.$this_AutoNavigate));
        }
        return Unit.INSTANCE;
    }
}
