package app.brisatec

import seldenex.SeldeNexRepository
import io.reactivex.Observable

internal class LoadTransactionsEpic(
    private val api: SeldeNexRepository,
) : (TransactionsState, TransactionsUiState) -> Observable<TransactionsEffect> {
    override operator fun invoke(
        state: TransactionsState,
        action: TransactionsUiState,
    ): Observable<TransactionsEffect> = when (action) {
        TransactionsUiState.Initial -> with(api) {
            service.getSeldeNexTransactions()
                .apiRequestHelper()
                .map { userTransaction -> mapper.list(transactionsResponse = userTransaction) }
                .toObservable()
                .map<TransactionsEffect> { transactions -> TransactionsEffect.InitialData(transactions) }
                .startWith(TransactionsEffect.Loading)
                .onErrorReturn(errorMapper::invoke)
        }
    }
}
