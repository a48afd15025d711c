/*
 * Compose calls dispose when the effect that returned this object leaves composition or restarts
 * with new keys. Each call sends the view model a HideScreen intent for the stored action.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.DisposableEffectResult;

public final class ActionDisposable implements DisposableEffectResult {
    public final ElkUiViewModel viewModel;
    public final ComposeOwner action;

    public ActionDisposable(ElkUiViewModel elkUiViewModel, ComposeOwner composeOwner) {
        this.viewModel = elkUiViewModel;
        this.action = composeOwner;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.viewModel.dispatchIntent(new HideScreen(this.action));
    }
}
