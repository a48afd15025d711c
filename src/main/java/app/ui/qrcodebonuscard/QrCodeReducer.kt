package app.ui.qrcodebonuscard

import brisatec.SeldeNexAction
import brisatec.SeldeNexState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The bonus card screen's state; each action changes one part of it. */
class QrCodeReducer {
    val state = MutableStateFlow(SeldeNexState.INITIAL)

    fun process(action: SeldeNexAction) {
        state.update { current ->
            when (action) {
                is SeldeNexAction.ErrorEvent -> current.copy(error = action.error)
                is SeldeNexAction.QrCodeStateChanged -> current.copy(qrCodeState = action.qrCodeState)
                is SeldeNexAction.ButtonStateChanged -> current.copy(refreshButtonState = action.state)
                is SeldeNexAction.UserInfoLoaded -> current.copy(userInfo = action.userInfoDomain)
            }
        }
    }

    /** The load callbacks hand their actions in under this name. */
    fun send(action: SeldeNexAction) = process(action)
}
