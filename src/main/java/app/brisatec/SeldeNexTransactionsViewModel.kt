package app.brisatec

import androidx.lifecycle.SavedStateHandle
import events.observeEventsWithDefaults
import io.reactivex.Observable
import ui.BaseViewModel
import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsEvent

//TRANSACTIONS VIEWMODEL
internal class SeldeNexTransactionsViewModel(
    savedState: SavedStateHandle,
    private val actions: TransactionsScreenBinder,
) : BaseViewModel<SeldeNexTransactionsEvent, TransactionsState, Any>(
    savedState
) {

    override fun onInitialize() {
        // Initial is the only action the shown epic handles, and it starts the transactions
        // request.
        actions.accept(TransactionsUiState.Initial)
    }

    /**
     * Single events are observed from the same binder that receives actions.
     */
    override fun observeSingleEvents(): Observable<Any> = observeEventsWithDefaults(actions)
}
