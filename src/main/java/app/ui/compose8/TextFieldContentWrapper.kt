/*
 * Wraps a text field's decoration: given the inner editable text composable, it passes its stored
 * slots and flags to TextFieldImpl along with fixed padding and a container drawn by
 * TextFieldDefaults.Container. The class is itself a composable function type that takes the inner
 * text field, so an instance can be used wherever such a decoration lambda is expected.
 */
package app.ui.compose8

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

internal class TextFieldContentWrapper(
    private val textStyle: TextFieldValue,
    private val visualTransformation: VisualTransformation,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val prefix: @Composable (() -> Unit)?,
    private val singleLine: Boolean,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape
) : @Composable (@Composable () -> Unit) -> Unit {
    /**
     * The constructor values are fixed for the life of the instance, so changing a slot or flag
     * needs a new instance; only innerTextField varies per call.
     */
    @Composable
    override operator fun invoke(innerTextField: @Composable () -> (Unit)){
        // Only the plain text of textStyle is used; its selection and composition range play no
        // part here.
        val amount: String = textStyle.text

        // Fixed padding of 16dp at start and end and 9dp at top and bottom.
        val contentPadding = PaddingValues(16.dp, 9.dp, 16.dp, 9.dp)

        // The container lambda is passed down as the decoration content and uses the same enabled,
        // isError, interactionSource and colors as the field, so its look follows the field's
        // state.
        TextFieldImpl(
            value = amount,
            innerTextField = innerTextField,
            visualTransformation = visualTransformation,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            singleLine = singleLine,
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            contentPadding = contentPadding,
            colors = colors,
            container = {
                TextFieldDefaults.Container(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape
                )
            }
        )
    }
}
