package app.ui.qrcodebonuscard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.ResultState
import app.errors.ParsedError
import app.user.UserSessionRepository
import brisatec.QrCodeState
import brisatec.RefreshError
import brisatec.RefreshEvent
import brisatec.SeldeNexAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger
import ru.galtano.mobile.domain.user.model.UserInfoDomain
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
        // On success the user info is stored and updateQrCode() is called.
        viewModelScope.launch {
            execute(onResult = { result ->
                when (result) {
                    is ResultState.Loading -> {}
                    is ResultState.Success -> {
                        // A null user info on success throws NullPointerException at the !!.
                        // The QR code is updated only after UserInfoLoaded is sent.
                        eventProcessor.send(SeldeNexAction.UserInfoLoaded((result.value as UserInfoDomain?)!!))
                        updateQrCode()
                    }
                    is ResultState.Failure -> {
                        // A throwable that is not a ParsedError throws ClassCastException.
                        // Otherwise it is logged first and then sent.
                        val error = result.throwable as ParsedError
                        Logger.broadcaster.e(error)
                        eventProcessor.send(SeldeNexAction.ErrorEvent(error))
                    }
                }
            }, block = {
                userInteractor.getUserInfo().await()
            })
        }
    }

    /** Loads the QR code again and shows it, or the cached code and an error snackbar. */
    fun updateQrCode() {
        viewModelScope.launch {
            execute(onResult = { delivery ->
                val cardState = eventProcessor.state.value
                when (delivery) {
                    is ResultState.Loading -> {
                        // On the first load there is nothing to show yet, so the state is left as
                        // it is. On a reload, the last loaded code stays visible, or the card
                        // number if no code was loaded.
                        if (cardState.qrCodeState !is QrCodeState.FirstLoading) {
                            val qrCode = (cardState.qrCodeState as? QrCodeState.QrCodeLoaded)?.qrCode
                            eventProcessor.process(SeldeNexAction.QrCodeStateChanged(QrCodeState.QrCodeValue(qrCode ?: cardState.getCardNumber())))
                        }
                    }
                    is ResultState.Success -> {
                        eventProcessor.process(SeldeNexAction.QrCodeStateChanged(QrCodeState.QrCodeLoaded(delivery.value as String)))
                        // The timer job starts only after a successful load.
                        viewModelScope.launch { startTimer() }
                    }
                    is ResultState.Failure -> {
                        Logger.broadcaster.e(delivery.throwable as ParsedError)
                        // On failure the state falls back to the cached code and an error snackbar
                        // is shown.
                        eventProcessor.process(SeldeNexAction.QrCodeStateChanged(QrCodeState.QrCodeCached))
                        sendEffects(RefreshError.ShowErrorSnackbar.instance)
                    }
                }
            }, block = {
                userInteractor.apiClient.getSeldeNexQrData()
            })
        }
    }

    fun sendEffects(vararg effects: RefreshError) = postSingleEvents(*effects)

    /** The refresh button counts down ("Обновить (N)") after a load, then can be tapped again. */
    private suspend fun startTimer() {
        for (secondsLeft in REFRESH_TIMEOUT_SECONDS downTo 1) {
            eventProcessor.process(SeldeNexAction.ButtonStateChanged(RefreshEvent.Value(secondsLeft)))
            delay(1000)
        }
        eventProcessor.process(SeldeNexAction.ButtonStateChanged(RefreshEvent.ReadyToRefresh.instance))
    }

    private companion object {
        /** The length of the countdown is not in the tree; 60 s is a judgement. */
        const val REFRESH_TIMEOUT_SECONDS = 60
    }
}
