package app.cert.ui

import app.compose.widgets.TextFieldValue
import app.compose.widgets.TextStyleOverride
import app.ui.sizing.AppLocals
import app.theme.colors.TextFieldColors
import app.ui.compose8.textField
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import formatting.MaskTextFormatter

/**
 * Stateless field: the caller owns value and must feed each onPinChange result back into it, or
 * typed text and clearing will not show.
 */
@Composable
fun PinField(
    modifier: Modifier,
    value: FormField,
    onPinChange: (String) -> Unit,
    textFieldValue: TextFieldValue = TextFieldValue.Default,
    textStyleOverride: TextStyleOverride
) {
    textField(
        value,
        onPinChange,
        modifier,
        true,
        AppLocals.current.textStyleR,
        colors = TextFieldColors.defaultColors(),
        textFieldValue = textFieldValue,
        singleLine = true,
        textStyleOverride = textStyleOverride.copy(keyboardType = 0),
        label = { textElement(text = ResourceString.Pin.localized()) },
        placeholder = { textElement(text = ResourceString.Hint_First4DigitsOfPrimaryAcct.localized()) },
        // The trailing button is only shown once something has been typed
        trailing = if (value.text.isNotEmpty()) {
            {
                // Clearing sends an empty string through the same callback; once the caller stores
                // it, value.text is empty and this button is removed.
                IconButton(onClick = { onPinChange("") }) {
                    painterElement(painterResource(Res.drawable.infoXS), null)
                }
            }
        } else null,
        formatter = MaskTextFormatter()
    )
}
