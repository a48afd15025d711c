/*
 * Folds each effect into the next state. Loaded data rebuilds the state from EMPTY, so the loading
 * flag and any error are reset.
 */
package app.brisatec

internal class TransactionsReducer : (TransactionsState, TransactionsEffect) -> TransactionsState {
    override operator fun invoke(
        state: TransactionsState,
        effect: TransactionsEffect,
    ): TransactionsState = when (effect) {
        is TransactionsEffect.InitialData -> TransactionsState.EMPTY.copy(
            transactions = effect.bonusTransactionList,
        )
        TransactionsEffect.NoChange -> state
        is TransactionsEffect.ShowCommonError -> state.copy(
            isLoading = false,
            error = effect.error,
        )
        // The earlier error is cleared because getState checks the error first; otherwise the
        // screen would stay in Error while loading.
        TransactionsEffect.Loading -> state.copy(
            isLoading = true,
            error = null,
        )
    }
}
