/*
 * Keeps the SMS code screen state in one MutableStateFlow and applies each AuthVerificationEvent
 * with update, which swaps in a modified copy atomically. The error flag is set only by a failed
 * verification. It is cleared by typing, by a new verification request or by a newly sent code.
 */
package app.events2

import app.auth.sms.AuthSmsInputState
import app.auth.sms.AuthVerificationEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.EventSink

/**
 * State of the SMS code screen (AuthSmsInputViewModel.authStateHolder): each verification event
 * changes the fields it names.
 */
class EventReducer : EventSink<AuthSmsInputState, AuthVerificationEvent> {
    /**
     * Holds the defaults of AuthSmsInputState until Init supplies the phone and the call mode.
     */
    val state = MutableStateFlow(AuthSmsInputState())

    override fun handle(event: AuthVerificationEvent) {
        when (event) {
            is AuthVerificationEvent.Init -> state.update {
                it.copy(phone = event.userPhone, isAuthByCall = event.isAuthByCall)
            }

            is AuthVerificationEvent.CodeTextFieldUpdate -> state.update {
                // Any edit clears the error at once, so the error shows only until the user
                // changes the code.
                it.copy(codeText = event.newCode, isError = false)
            }

            is AuthVerificationEvent.TimerUpdate -> state.update { it.copy(timer = event.timer) }

            AuthVerificationEvent.AuthVerificationRequested -> state.update {
                // The error is cleared as the request starts, so a previous failure does not stay
                // on screen during the retry.
                it.copy(isVerifyRequesting = true, isError = false)
            }

            AuthVerificationEvent.AuthVerificationRequestFailed -> state.update {
                it.copy(isVerifyRequesting = false, isError = true)
            }

            AuthVerificationEvent.NewCodeRequesting -> state.update { it.copy(isCodeRequesting = true) }

            // A failed resend only stops the spinner; it does not set the error flag.
            AuthVerificationEvent.NewCodeRequestFailed -> state.update { it.copy(isCodeRequesting = false) }

            is AuthVerificationEvent.NewCodeRequested -> state.update {
                // The code is reset to whatever a fresh state holds, so this stays in step with
                // the state's own default. The phone and call mode are replaced because the new
                // code may come by another channel.
                it.copy(
                    isCodeRequesting = false,
                    phone = event.phone,
                    isAuthByCall = event.isAuthByCall,
                    codeText = AuthSmsInputState().codeText,
                    isError = false,
                )
            }
        }
    }
}
