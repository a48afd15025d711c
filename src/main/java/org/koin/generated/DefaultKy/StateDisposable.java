/*
 * Resets progress when the effect is disposed. It first moves viewModel.progressState to
 * ProgressState.INITIAL. Then, for each of three suspend lambdas on the bridge's
 * ProgressRepository, it passes that lambda together with the repository's main scope to me.g_2.d.
 * The three lambdas carry loading false, items Kd.v_2.a and progress 0.0f.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.DisposableEffectResult;

import pe.T_2;

public final class StateDisposable implements DisposableEffectResult {
    public final ProgressViewModel viewModel;

    public StateDisposable(ProgressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        ProgressViewModel viewModel = this.viewModel;
        T_2 state = viewModel.progressState;
        Object current;
        // Reset the progress state with a compare-and-set loop.
        do {
            current = state.getValue();
        } while (!state.e(current, ProgressState.INITIAL));
        // bridge.repository is read and cast again before each call, so each lambda gets the
        // repository the bridge holds at that moment.
        ProgressBridge bridge = viewModel.controller.bridge;
        ProgressRepository repository = (ProgressRepository) bridge.repository;
        me.g_2.d(((ScopeProvider) repository.scopes).getMainScope(), null, null,
                new SetLoadingLambda(repository, false, null), 3);
        ProgressRepository repository2 = (ProgressRepository) bridge.repository;
        repository2.getClass();
        me.g_2.d(((ScopeProvider) repository2.scopes).getMainScope(), null, null,
                new SetItemsLambda(repository2, Kd.v_2.a, null), 3);
        ProgressRepository repository3 = (ProgressRepository) bridge.repository;
        me.g_2.d(((ScopeProvider) repository3.scopes).getMainScope(), null, null,
                new SetProgressLambda(repository3, 0.0f, null), 3);
    }
}
