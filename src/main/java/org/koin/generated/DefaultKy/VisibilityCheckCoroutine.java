/*
 * Coroutine body that dispatches a DataShow intent for the captured ELKHotKey. It does so only
 * when isEnabled is true and the ELKState held in visibleState is not loading at the moment the
 * body runs. It never suspends and ends with Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class VisibilityCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean isEnabled;
    public final ElkUiViewModel sessionStore;
    public final ELKHotKey itemSource;
    public final androidx.compose.runtime.State visibleState;

    public VisibilityCheckCoroutine(boolean isEnabled, ElkUiViewModel viewModel, ELKHotKey hotKey,
            androidx.compose.runtime.State state, Continuation continuation) {
        super(2, continuation);
        this.isEnabled = isEnabled;
        this.sessionStore = viewModel;
        this.itemSource = hotKey;
        this.visibleState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries all four captured values into the new instance; the value argument is dropped.
        return new VisibilityCheckCoroutine(this.isEnabled, this.sessionStore, this.itemSource, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VisibilityCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (this.isEnabled) {
            androidx.compose.runtime.State state = this.visibleState;
            int visibleCount = TextItemRenderer.$stable;
            // Reads the state's current value, which must be an ELKState or the cast throws; while
            // it is loading, the intent is skipped and nothing is retried.
            if (!((ELKState) state.getValue()).isLoading()) {
                this.sessionStore.dispatchIntent(new DataShow(this.itemSource));
            }
        }
        return Unit.INSTANCE;
    }
}
