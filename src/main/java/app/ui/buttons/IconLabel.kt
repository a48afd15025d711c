/*
 * Draws an optional icon and optional text in a vertically centred row. The icon is tinted from
 * FullButtonColors by enabled and pressed state, and the two parts are spaced apart only when both
 * exist.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors

@Composable
fun IconLabel(
    icon: Int?,
    fullButtonColors: FullButtonColors,
    isEnabled: Boolean,
    text: String?,
    spaceBetweenIconAndText: Float,
    textStyle: TextStyle,
    isPressed: State<Boolean>
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
                tint = if (isEnabled) {
                    if (isPressed.value) {
                        fullButtonColors.touchIconColor
                    } else {
                        fullButtonColors.iconColor
                    }
                } else {
                    fullButtonColors.disabledIconColor
                } ?: LocalAppColors.current.defaultColor
            )
        }

        // A lone icon or lone text gets no gap; the float is read as dp.
        if (text != null && icon != null) {
            Spacer(modifier = Modifier.Companion.width(spaceBetweenIconAndText.dp))
        }

        text?.let {
            Text(
                text = it, style = textStyle
            )
        }
    }
}
