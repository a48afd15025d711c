/*
 * Builds a single-line search input from a BasicTextField and the SearchFieldContent decoration.
 * One remembered MutableInteractionSource is shared by the field and the decoration, and its
 * collected focus state drives the placeholder swap. The caller owns the text: edits go out
 * through onValueChange, the clear button calls clearSearch, and the keyboard's search key passes
 * the current text to onKeyboardSearchAction.
 */
package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    clearSearch: () -> Unit,
    onKeyboardSearchAction: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    label: String,
    placeholder: String,
    shape: Shape,
    colorPrimary: Color,
    colorSecondary: Color,
    colorBackground: Color,
    colorSurface: Color,
    colorOnSurface: Color,
    colorOnPrimary: Color,
    colorError: Color,
    textStyle: TextStyle,
    placeholderTextStyle: TextStyle = textStyle,
    contentPadding: PaddingValues,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Collected as State, so focus changes recompose the decoration with no extra wiring.
    val focusedState = interactionSource.collectIsFocusedAsState()

    // The indicator colors equal the container color, so no underline stands out; the placeholder
    // uses colorError whether the field is focused or not.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = colorPrimary,
        unfocusedTextColor = colorPrimary,
        focusedContainerColor = colorSecondary,
        unfocusedContainerColor = colorSecondary,
        cursorColor = colorOnPrimary,
        errorCursorColor = colorOnPrimary,
        focusedIndicatorColor = colorSecondary,
        unfocusedIndicatorColor = colorSecondary,
        focusedPlaceholderColor = colorError,
        unfocusedPlaceholderColor = colorError,
    )

    // A factory rather than a fixed slot, so SearchFieldContent can choose which string to show;
    // its explicit color matches the placeholder colors above.
    val placeholderContent: (String) -> @Composable () -> Unit = { text ->
        { Text(text = text, color = colorError, style = placeholderTextStyle) }
    }

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = readOnly,
        textStyle = textStyle.copy(color = colorPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onKeyboardSearchAction(value.text) }),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colorOnPrimary),
        decorationBox = { innerTextField ->
            SearchFieldContent(
                innerTextField = innerTextField,
                value = value,
                placeholderContent = placeholderContent,
                label = label,
                placeholder = placeholder,
                enabled = readOnly,
                interactionSource = interactionSource,
                colors = colors,
                contentPadding = contentPadding,
                focusedState = focusedState,
                showClear = enabled,
                clearTint = colorBackground,
                onClear = clearSearch,
                clearRippleColor = colorOnSurface,
                shape = shape,
            )
        }
    )
}
