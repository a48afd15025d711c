package app.auth.sms

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle.
 */
data class AuthSmsInputActions(
    val onCodeChange: (TextFieldValue, Int) -> Unit = { _, _ -> },
    val onSendNewCode: () -> Unit = { },
    val onTimerTickListener : (Int) -> Unit = { i -> },
)
