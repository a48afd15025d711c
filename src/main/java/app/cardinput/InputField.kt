/*
 * Renders a single-line Material3 TextField inside a Column, under a caller-controlled value and
 * change callback. The field's optional slots are filled from the arguments: a clear icon, a label
 * built by RequiredLabel that can show a required asterisk, and placeholder text. A hint, if
 * given, is drawn below the field. Text style comes from LocalTypography, and the hint and
 * asterisk colors come from LocalCache.
 */
package app.cardinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import app.ui.sizing.LocalCache
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
fun InputField(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean,
    isEnabled: Boolean = true,
    isFocused: Boolean = true,
    value: TextFieldValue,
    hint: String? = null,
    label: String? = null,
    onValueChange: (TextFieldValue) -> Unit,
    onClick: (() -> Unit)?,
    placeholder: String? = null,
    required: Boolean = false,
    ) {
    Column {
        // The clear button is offered only for a non-empty, enabled field with a click handler
        val showClear = value.text.isNotEmpty() && isEnabled && onClick != null && isFocused
        val style = LocalTypography.current.input
        val colors = TextFieldDefaults.colors()
        // Null is passed when the button is hidden, so TextField gets no trailing icon slot at
        // all.
        val trailingIcon: (@Composable () -> Unit)? = if (showClear) {
            {
                // Only the caller's onClick runs here. The text is cleared only if that handler
                // updates the value passed back in.
                IconButton(onClick = { onClick?.invoke() }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        } else null
        // The required flag takes effect only through this label, so a field without a label never
        // shows the asterisk.
        val labelContent: (@Composable () -> Unit)? = if (label != null) {
            { RequiredLabel(label, required) }
        } else null
        val placeholderContent: (@Composable () -> Unit)? = if (placeholder != null) {
            { Text(placeholder) }
        } else null
        // The caller's modifier is applied to the TextField itself, not to the surrounding Column.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = isEnabled,
            textStyle = style,
            label = labelContent,
            placeholder = placeholderContent,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors,
        )
        // The hint uses the error color whether or not isError is set, so any non-null hint looks
        // like an error message.
        if (hint != null) {
            val hintStyle = LocalTypography.current.caption
            Text(hint, color = LocalCache.current.error, style = hintStyle)
        }
    }
}
