/*
 * Coroutine body that re-sends the stored ELKData to the view model as a DataShow intent. It does
 * so only when the captured enabled flag is true and the current ELKState in uiState is not
 * loading. It finishes without suspending. create rebuilds it with the same four captured values
 * for each new continuation.
 */
package org.koin.generated.DefaultKy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThemeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final sid.sdk.ui.models.root.ELKData actionState;
    public final boolean enabled;
    public final androidx.compose.runtime.State uiState;
    public final ElkUiViewModel viewModel;

    public ThemeSyncCoroutine(boolean z, ElkUiViewModel elkUiViewModel, sid.sdk.ui.models.root.ELKData elkAction, androidx.compose.runtime.State mutableState, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.viewModel = elkUiViewModel;
        this.actionState = elkAction;
        this.uiState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy, so the flag and state holder stay the same across
        // restarts.
        return new ThemeSyncCoroutine(this.enabled, this.viewModel, this.actionState, this.uiState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to match Function2 and is never read by the body.
        return ((ThemeSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the flag or state is checked.
        ResultKt.throwOnFailure(obj);
        // uiState is read when the body runs, not when the coroutine was built, so a load started
        // in between suppresses the dispatch. When enabled is false, the state is not read at all.
        // Example: enabled true and isLoading true sends nothing; enabled true and isLoading false
        // sends one DataShow.
        if (this.enabled && !((ELKState) this.uiState.getValue()).isLoading()) {
            this.viewModel.dispatchIntent(new DataShow(this.actionState));
        }
        return Unit.INSTANCE;
    }
}
