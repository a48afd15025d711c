@file:JvmName("ButtonComponents")

package app.compose.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * TextButton for the lowered Java callers (ComposeSlotAction), which pass every argument and the colours as
 * packed longs: the same call with the colours unpacked.
 */
@Composable
@JvmName("TextButton")
fun textButtonWithPackedColors(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle,
    textColor: Long,
    iconResource: Int,
    iconTintColor: Long,
    isEnabled: Boolean,
    onButtonClick: () -> Unit,
) {
    TextButton(modifier, text, textStyle, Color(textColor.toULong()), iconResource, Color(iconTintColor.toULong()), isEnabled, onButtonClick)
}
