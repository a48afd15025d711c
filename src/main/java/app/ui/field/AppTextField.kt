/*
 * Wraps material3's OutlinedTextField so callers pick the caret colour apart from the other field
 * colours; all other arguments go through unchanged.
 */
package app.ui.field

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The app's outlined text field: material3's OutlinedTextField with the colours of [colors] and the caret drawn in
 * [cursorColor].
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle,
    trailingIcon: (@Composable () -> Unit)? = null,
    colors: TextFieldColors,
    cursorColor: Color,
) {
    // The caret colour is set on a copy of colors with only cursorColor replaced, so the caller's
    // TextFieldColors object keeps its own caret colour.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        trailingIcon = trailingIcon,
        colors = colors.copy(cursorColor = cursorColor),
    )
}
