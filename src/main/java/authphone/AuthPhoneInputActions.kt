/*
 * Bundles the phone screen's UI callbacks. Each one defaults to a no-op, so callers set only the
 * ones they handle.
 */
package authphone

import androidx.compose.ui.text.input.TextFieldValue

data class AuthPhoneInputActions(
    val onPhoneChange: (TextFieldValue) -> Unit = {},
    val onClearPhoneClick: () -> Unit = {},
    val onMainAuthStrategyBtnClick: () -> Unit = {},
    val onBackupAuthStrategyBtnClick: () -> Unit = {},
    val onTermOfServiceTextClick: (url: String) -> Unit = {},
)
