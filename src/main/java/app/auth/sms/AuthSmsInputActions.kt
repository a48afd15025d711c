/*
 * Bundles SMS-screen callbacks; each default does nothing, so unset actions are ignored.
 */
package app.auth.sms

import androidx.compose.ui.text.input.TextFieldValue

data class AuthSmsInputActions(
    val codeChange: (TextFieldValue, Int) -> Unit = { _, _ -> },
    val sendNewCode: () -> Unit = { },
    val timerTickListener : (Int) -> Unit = { i -> },
)
