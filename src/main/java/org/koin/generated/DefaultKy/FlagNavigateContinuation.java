/*
 * Suspend block that dispatches a DataShow intent for a NoScrollSection to the view model when the
 * section is visible and the UI state is not loading; otherwise it does nothing. It follows the
 * same shape as AutoNavigateContinuation but takes the non-scrolling section type. create copies
 * the captured values, and invoke runs a fresh copy immediately.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlagNavigateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ElkUiViewModel $sink;
    public final androidx.compose.runtime.State $uiState;
    public final boolean $visible;
    public final NoScrollSection $this_FlagNavigate;

    public FlagNavigateContinuation(boolean z, ElkUiViewModel elkUiViewModel, NoScrollSection noScrollSection,
            androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.$visible = z;
        this.$sink = elkUiViewModel;
        this.$this_FlagNavigate = noScrollSection;
        this.$uiState = state;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagNavigateContinuation(this.$visible, this.$sink, this.$this_FlagNavigate, this.$uiState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((FlagNavigateContinuation) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loading flag is read from the State when the block runs. For example, visible=true
        // with isLoading() true sends nothing, and visible=false skips reading the state entirely.
        if (this.$visible && !((ELKState) this.$uiState.getValue()).isLoading()) {
            this.$sink.dispatchIntent(new DataShow(this.$this_FlagNavigate));
        }
        return Unit.INSTANCE;
    }
}
