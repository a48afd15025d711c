package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import me.B_2;

/**
 * Coroutine body with two arguments. It dispatches at most one hot-key intent per launch.
 */
public final class VisibilityCheckCoroutine extends Pd.h implements Yd.n_2 {
    public final boolean isEnabled;
    public final ElkUiViewModel sessionStore;
    public final ELKHotKey itemSource;
    public final androidx.compose.runtime.s1_2 visibleState;

    public VisibilityCheckCoroutine(boolean isEnabled, ElkUiViewModel viewModel, ELKHotKey hotKey,
            androidx.compose.runtime.s1_2 state, Continuation continuation) {
        super(2, continuation);
        this.isEnabled = isEnabled;
        this.sessionStore = viewModel;
        this.itemSource = hotKey;
        this.visibleState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance carrying the same flag, view model, hot key and state.
        return new VisibilityCheckCoroutine(this.isEnabled, this.sessionStore, this.itemSource, this.visibleState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VisibilityCheckCoroutine) create((B_2) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Od.a_2 suspended = Od.a_2.COROUTINE_SUSPENDED;
        Jd.q_2.b(result);
        if (this.isEnabled) {
            androidx.compose.runtime.s1_2 state = this.visibleState;
            int visibleCount = TextItemRenderer.visibleCount;
            // Nothing is sent while the current ElkState is loading. The state must hold an
            // ElkState, or the cast throws ClassCastException.
            if (!((ElkState) state.getValue()).isLoading) {
                this.sessionStore.dispatchIntent(new HotKeyIntent(this.itemSource));
            }
        }
        return Unit.a;
    }
}
