package app.ui.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The text slot TextLambdaFactory builds from a string: the string drawn in the stored colour (packed) and style.
 */
class TextLambda(val text: String, val color: Long, val style: TextStyle) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = text, color = Color(color.toULong()), style = style)
    }
}
