/*
 * Bridges a receiver-details form screen to a ReservationDetailStore, which serves both as the
 * sink for user actions and as the source of effects. On initialization it dispatches Init, and
 * each text edit is forwarded as its own action. Store effects arrive through newsSource and are
 * turned into one-shot navigation events by handleNews, while mapToUiState derives the screen
 * state from store state.
 */
package qn

import app.core2.ArgsBundleProvider
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.mvi.NewsViewModel
import io.reactivex.Observable
import mviext.toNewsObservable
import store.ReservationDetailStore
import app.receiver.ReceiverAction
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.receiver.ReceiverEffect
import app.receiver.ReceiverState
import receiver.SelectReceiverEvent

class SelectReceiverViewModel(
    savedStateHandle: SavedStateHandle,
    val intents: ReservationDetailStore
) : NewsViewModel<SelectReceiverEvent, ReceiverState, ReceiverEffect>(savedStateHandle)  {

    /**
     * Navigation arguments are resolved lazily from the bundle that ArgsBundleProvider supplies
     * for this view model.
     */
    private val args by NavArgsLazy(SelectReceiverFragmentArgs::class, ArgsBundleProvider(this))

    override fun onInitialize() {
        // Init is sent from the initialization hook rather than from the constructor.
        intents.accept(ReceiverAction.Init)
    }

    /**
     * Store effects become the news stream that handleNews consumes.
     */
    override fun newsSource(): Observable<ReceiverEffect> = intents.toNewsObservable()

    override fun handleNews(news: ReceiverEffect) = when (news) {
        is ReceiverEffect.Submit -> {
            // Closing returns to the checkout only when the store says data changed. Otherwise it
            // just goes back.
            postSingleEvents(if (news.isChanged) SelectReceiverEvent.ReturnToCheckout else SelectReceiverEvent.NavigateBack)
        }
    }

    /**
     * The whole TextFieldValue, including selection and composition, reaches the store, not just
     * the text.
     */
    fun onNameChanged(name: TextFieldValue) = intents.accept(ReceiverAction.NameChanged(name))

    fun onPhoneChanged(phone: TextFieldValue) = intents.accept(ReceiverAction.PhoneChanged(phone))

    fun onEmailChanged(email: TextFieldValue) = intents.accept(ReceiverAction.EmailChanged(email))

    /** Continue is offered once every field passes its check; any edited field marks the form changed. */
    fun mapToUiState(state: ReceiverState) = SelectReceiverUiState(
        name = state.name,
        phone = state.phone,
        email = state.email,
        isChanged = state.isNameChanged || state.isPhoneChanged || state.isEmailChanged,
        nameError = state.nameError,
        phoneError = state.phoneError,
        emailError = state.emailError,
        isContinueButtonAvailable = state.nameError == NameCheckError.NO_ERROR &&
            state.phoneError == PhoneError.NO_ERROR && state.emailError == EmailError.NO_ERROR,
        isSelectedTypeOfDeliveryMail = state.isSelectedTypeOfDeliveryMail,
    )
}
