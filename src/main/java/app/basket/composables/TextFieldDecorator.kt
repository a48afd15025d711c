/*
 * Builds a decoration box lambda for the promocode text field, wrapping the inner field in a 36dp
 * high rounded Surface. The Surface is filled with the background color and has a 1dp border in
 * the text color. The contents come from PromocodeFieldContent, which receives the state, change
 * callback and value holder.
 */
package app.basket.composables

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.basket2.PromocodeState
import borders.borderStroke
import theme.LocalShapes

/**
 * Decoration box for the promocode TextField: a bordered 36dp high surface around the inner text field.
 */
internal fun TextFieldDecorator(
    backgroundColor: Color,
    textColor: Color,
    interactionState: PromocodeState,
    onValueChange: Function1<TextFieldValue, Unit>,
    valueState: MutableState<TextFieldValue>
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val border = borderStroke(textColor, 1.dp)
    Surface(
        modifier = Modifier.height(36.dp),
        shape = RoundedCornerShape(LocalShapes.current.cornerRadius),
        color = backgroundColor,
        border = border,
    ) {
        // The inner text field must be placed exactly once here for the field to show and take
        // input.
        PromocodeFieldContent(interactionState, onValueChange, innerTextField, valueState)
    }
}
