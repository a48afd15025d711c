package app.ui.qrcodebonuscard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.callbacks.GuardedMultiLambda
import app.productcard.ActionHandler
import app.user.UserSessionRepository
import brisatec.RefreshError
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ui.BaseViewModel

/**
 * The bonus card screen: loads the user's card info, then the card's QR code; the load results go
 * to [eventProcessor] through the shared callbacks.
 */
class QrCodeSeldeNexViewModel(
    savedState: SavedStateHandle,
    val eventProcessor: QrCodeReducer,
    val userInteractor: UserSessionRepository,
) : BaseViewModel<RefreshError>(savedState) {

    init {
        // On success GuardedMultiLambda stores the user info and calls updateQrCode().
        viewModelScope.launch {
            execute(onResult = { GuardedMultiLambda(this@QrCodeSeldeNexViewModel, USER_INFO_RESULT)(it) }, block = {
                userInteractor.getUserInfo().await()
            })
        }
    }

    /** Loads the QR code again; ActionHandler shows it, or the cached code and an error snackbar. */
    fun updateQrCode() {
        viewModelScope.launch {
            execute(onResult = { ActionHandler(eventProcessor.state.value, QR_CODE_RESULT, this@QrCodeSeldeNexViewModel)(it) }, block = {
                userInteractor.apiClient.getSeldeNexQrData()
            })
        }
    }

    fun sendEffects(vararg effects: RefreshError) = postSingleEvents(*effects)

    private companion object {
        /** GuardedMultiLambda's case for the user info result. */
        const val USER_INFO_RESULT = 11

        /** ActionHandler's case for the QR code result (its default branch). */
        const val QR_CODE_RESULT = 5
    }
}
