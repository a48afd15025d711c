/*
 * Coroutine body that sends a DataShow intent for the phone block only when visible is true and
 * the current ELKState is not loading; otherwise it does nothing and returns Unit. create copies
 * the four captured values into a new instance for the given continuation, and invoke runs it with
 * Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final ElkUiViewModel viewModel;
    public final ELKPhoneBlock block;
    public final androidx.compose.runtime.State state;

    public VisibilityCoroutine(boolean visible, ElkUiViewModel elkUiViewModel, ELKPhoneBlock phoneBlock, androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
        this.viewModel = elkUiViewModel;
        this.block = phoneBlock;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityCoroutine(this.visible, this.viewModel, this.block, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when the lambda is built, so a loading state
        // at that moment suppresses the intent. The cast throws ClassCastException if the state
        // holds anything other than an ELKState.
        if (this.visible && !((ELKState) this.state.getValue()).isLoading()) {
            this.viewModel.dispatchIntent(new DataShow(this.block));
        }
        return Unit.INSTANCE;
    }
}
