package app.brisatec

internal class NoOpEffectHandler : EffectHandler<TransactionsUiState,
        TransactionsEffect,
        TransactionsState> {
    /**
     * Always returns null, so no effect ever produces a follow-up action.
     */
    override fun invoke(
        action: TransactionsUiState,
        effect: TransactionsEffect,
        state: TransactionsState,
    ): TransactionsUiState? = null
}
