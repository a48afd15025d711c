package app.cert.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.cardinput.InputField
import app.ui.sizing.AppStrings

/**
 * Stateless field: the caller owns value and must feed each onCertNumChange result back into it,
 * or typed text and clearing will not show.
 */
@Composable
fun CertNumField(
    modifier: Modifier,
    value: TextFieldValue,
    onCertNumChange: (TextFieldValue) -> Unit,
    hint: String? = null,
    keyboardOptions: KeyboardOptions
) {
    // The trailing clear button is only shown once something has been typed; clearing sends an
    // empty value through the same callback.
    InputField(
        modifier = modifier,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Unspecified),
        isError = hint != null,
        value = value,
        hint = hint,
        label = AppStrings.certificateNumberLabel,
        onValueChange = onCertNumChange,
        onClick = { onCertNumChange(TextFieldValue()) },
    )
}
