/*
 * Wraps a Material3 `TextField` in a column that adds an optional caption below it. The field
 * opens the phone keyboard, shows a phone leading icon and formats its display through
 * `PhoneVisualTransformation`. The caller owns the `TextFieldValue`: edits go out through
 * `onValueChange`, and clearing goes through `onClearClickListener`. The field never changes the
 * value itself.
 */
package app.cardinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppTypography

/**
 * Stateless: the field shows the caller's `value`, so the caller must store what `onValueChange`
 * returns, or typing has no visible effect.
 */
@Composable
fun CardNumberInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    value: TextFieldValue,
    label: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholder: String = "900 123-45-67",
    isSingleLine: Boolean = true,
    onValueChange: (TextFieldValue) -> Unit,
    onClearClickListener: () -> Unit
) {

    // The clear button appears only while there is text, so an empty field shows no trailing icon.
    val trailingIcon: (@Composable () -> Unit)? = if (value.text.isNotEmpty()) {
        {
            IconButton(onClick = onClearClickListener) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    } else {
        null
    }

    val textStyle = LocalAppTypography.current.inputText

    // Under Compose's `VisualTransformation` contract this changes only what is drawn, and
    // `onValueChange` still receives the untransformed text.
    val visualTransformation = PhoneVisualTransformation()

    val colors = TextFieldDefaults.colors()

    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            singleLine = isSingleLine,
            textStyle = textStyle,
            label = null,
            placeholder = { Text(text = placeholder) },
            leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) },
            trailingIcon = trailingIcon,
            enabled = isEnabled,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            colors = colors
        )
        // With a null label the column holds only the field, so nothing takes space below it.
        if (label != null) {
            Text(
                text = label,
                color = DefaultCache.local.current.hintText,
                style = LocalAppTypography.current.caption
            )
        }
    }
}
