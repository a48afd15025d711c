/*
 * Lays out a single-line search field inside Material 3's text field decoration: placeholder, a
 * leading search icon, a trailing clear button and a shaped container. There is no floating label.
 * Instead the placeholder slot swaps between label and placeholder text on the focusedState handed
 * in, and the decoration box shows that slot only while the text is empty. Colors and the
 * interaction source come from the caller, so container and content follow the same focus state.
 */
package app.ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchFieldContent(
    innerTextField: @Composable () -> Unit,
    value: TextFieldValue,
    placeholderContent: (String) -> @Composable () -> Unit,
    label: String,
    placeholder: String,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    focusedState: State<Boolean>,
    showClear: Boolean,
    clearTint: Color,
    onClear: () -> Unit,
    clearRippleColor: Color,
    shape: Shape,
) {
    // The focused field shows the label text as its placeholder
    val placeholderSlot = if (focusedState.value) placeholderContent(label) else placeholderContent(placeholder)

    // isError is fixed to false here and in the container, so the error colors in colors are never
    // picked.
    TextFieldDefaults.DecorationBox(
        value = value.text,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        label = null,
        placeholder = placeholderSlot,
        prefix = {
            if (showClear) {
                // Shown only when showClear is true; a null contentDescription keeps the icon out
                // of accessibility announcements.
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null,
                    tint = clearTint
                )
            }
        },
        suffix = {
            if (value.text.isNotEmpty()) {
                // Appears only while there is text. The button calls onClear and does not change
                // value itself, so the caller must clear the text.
                IconButton(onClick = onClear) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = clearRippleColor
                    )
                }
            }
        },
        colors = colors,
        contentPadding = contentPadding,
        container = {
            TextFieldDefaults.Container(
                enabled = enabled,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape,
            )
        }
    )
}
