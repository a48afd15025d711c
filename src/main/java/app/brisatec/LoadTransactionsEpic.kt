/*
 * Loads the transaction list when the screen starts: the Initial action requests transactions
 * through the repository and emits effects for the reducer. Every other action emits nothing.
 */
package app.brisatec

import seldenex.SeldeNexRepository
import io.reactivex.Observable
import app.lambdas.ActionLambda
import bonus.BonusTransactionDomain

internal class LoadTransactionsEpic(
    private val api: SeldeNexRepository,
) : (TransactionsState, TransactionsUiState) -> Observable<TransactionsEffect> {
    override operator fun invoke(
        state: TransactionsState,
        action: TransactionsUiState,
    ): Observable<TransactionsEffect> = when (action) {
        is TransactionsUiState.Initial -> with(api) {
            // Loading is emitted first because of startWith. A failure becomes a final
            // ShowCommonError through onErrorReturn, so the stream completes instead of failing.
            seldeNexApiService.getSeldeNexTransactions()
                .apiRequestHelper()
                // ActionLambda 6 maps the response to the domain transactions.
                .map { userTransaction -> @Suppress("UNCHECKED_CAST") (ActionLambda(6)(userTransaction) as List<BonusTransactionDomain>) }
                .toObservable()
                .map<TransactionsEffect> { transactions -> TransactionsEffect.InitialData(transactions) }
                .startWith(TransactionsEffect.Loading)
                .onErrorReturn { error -> TransactionsEffect.ShowCommonError(error.handleParsedException()) }
        }
        else -> Observable.empty()
    }
}
