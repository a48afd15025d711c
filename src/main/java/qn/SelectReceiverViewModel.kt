package qn

import J8.publishNews
import app.core2.ArgsBundleProvider
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import ui.BaseViewModel
import io.reactivex.Observable
import store.ReservationDetailStore
import app.receiver.ReceiverAction
import app.receiver.ReceiverIntent

class SelectReceiverViewModel(
    savedStateHandle: SavedStateHandle,
    private val intents: ReservationDetailStore
) : BaseViewModel<SingleEvent, ReceiverAction>(savedStateHandle)  {

    private val args by NavArgsLazy(SelectReceiverFragmentArgs::class, ArgsBundleProvider(this))

    override fun onInitialize() {
        // Init is sent once, when the view model initialises.
        intents.accept(ReceiverIntent.Init)
    }

    override fun observeSingleEvents(): Observable<ReceiverAction> = intents.publishNews()

    override fun handleNews(news: ReceiverAction) = when (news) {
        is ReceiverAction.Dismiss -> {
            // Closing reports CloseWithChanges only when the store says data changed. Otherwise it
            // reports a plain Close.
            postSingleEvents(if (news.isChanged) SingleEvent.CloseWithChanges else SingleEvent.Close)
        }
    }

}
