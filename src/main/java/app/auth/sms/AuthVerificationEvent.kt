/*
 * Events that drive SMS verification: setup with phone and call mode, verify and resend request
 * outcomes, code edits and timer ticks.
 */
package app.auth.sms

import androidx.compose.ui.text.input.TextFieldValue

sealed class AuthVerificationEvent {
    data object AuthVerificationRequested : AuthVerificationEvent()
    data object AuthVerificationRequestFailed : AuthVerificationEvent()
    data object NewCodeRequesting : AuthVerificationEvent()
    data object NewCodeRequestFailed : AuthVerificationEvent()
    /**
     * Init and NewCodeRequested both carry the phone and the call-or-SMS choice.
     */
    data class Init(val userPhone: String, val isAuthByCall: Boolean) : AuthVerificationEvent()
    data class NewCodeRequested(val phone: String, val isAuthByCall: Boolean) : AuthVerificationEvent()
    data class CodeTextFieldUpdate(val newCode: TextFieldValue) : AuthVerificationEvent()
    data class TimerUpdate(val timer: Int) : AuthVerificationEvent()
}
