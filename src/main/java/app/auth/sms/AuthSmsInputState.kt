/*
 * Immutable snapshot of the SMS code screen: the entered code, a countdown defaulting to 60, two
 * in-progress request flags and call-based auth.
 */
package app.auth.sms

import androidx.compose.ui.text.input.TextFieldValue

data class AuthSmsInputState(
    val isError: Boolean = false,
    val codeText : TextFieldValue = TextFieldValue(),
    val timer : Int = 60,
    val isActiveBonusProfile: Boolean? = null,
    val phone : String = "",
    val isVerifyRequesting: Boolean = false,
    val isCodeRequesting: Boolean = false,
    val isAuthByCall: Boolean = false
)
