package app.brisatec

import androidx.lifecycle.SavedStateHandle
import io.reactivex.Observable
import ui.BaseViewModel

//TRANSACTIONS VIEWMODEL
internal class SeldeNexTransactionsViewModel(
    savedState: SavedStateHandle,
    private val actions: TransactionsScreenBinder,
) : BaseViewModel<Any>(
    savedState
) {

    /** The feature's state stream, which the fragment collects. */
    val state: Observable<TransactionsState> = Observable.wrap(actions)

    override fun onInitialize() {
        // Initial is the only action the shown epic handles, and it starts the transactions
        // request.
        actions.accept(TransactionsUiState.Initial.INSTANCE)
    }

    init {
        // The binder's news are the screen's single events.
        addDisposable(Observable.wrap(actions.news).subscribe { postSingleEvents(it) })
    }
}
