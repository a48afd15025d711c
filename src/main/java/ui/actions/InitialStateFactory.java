/*
 * Supplies a new UiState.Loading instance on each getState call.
 */
package ui.actions;

import ru.galtano.mobile.ui.base.UiState;

import ui.StateProvider;

public final class InitialStateFactory implements StateProvider {
    @Override // ui.StateProvider
    public final UiState getState() {
        return new UiState.Loading();
    }
}
