package ui;

import ru.galtano.mobile.ui.base.UiState;

/**
 * Supplies a UI state.
 * */
public interface StateProvider {
    /**
     * Returns the implementation's UiState; this interface sets no caching rule.
     */
    UiState getState();
}
