/*
 * Immutable screen state that holds the list, a loading flag and an optional error, and maps them
 * to a single UiState.
 */
package app.brisatec

import bonus.BonusTransactionDomain
import app.errors.ParsedError
import ru.galtano.mobile.ui.base.UiState
import ui.StateProvider

// TRANSACTIONS STATE
internal data class TransactionsState(
    val transactions: List<BonusTransactionDomain>,
    val isLoading: Boolean,
    val error: ParsedError?,
) : StateProvider {
    companion object {
        val EMPTY = TransactionsState(
            transactions = listOf(),
            isLoading = false,
            error = null,
        )
    }
    /**
     * Order matters here: isLoading set with three transactions reports Loading, and any error
     * outranks both.
     */
    override fun getState(): UiState = when {
        error != null -> UiState.Error(error)
        isLoading -> UiState.Loading()
        transactions.isNotEmpty() -> UiState.Content()
        else -> UiState.Empty()
    }
}
