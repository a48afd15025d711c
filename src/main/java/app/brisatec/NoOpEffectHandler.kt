/*
 * Effect handler that never returns a follow-up UI action. It returns null for every input.
 */
package app.brisatec

internal class NoOpEffectHandler : (TransactionsUiState,
        TransactionsEffect,
        TransactionsState) -> TransactionsUiState? {
    override fun invoke(
        action: TransactionsUiState,
        effect: TransactionsEffect,
        state: TransactionsState,
    ): TransactionsUiState? = null
}
