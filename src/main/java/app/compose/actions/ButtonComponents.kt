/*
 * Draws a full-width clickable row with a text label followed by an icon, used as a link-style
 * button. The text color defaults to the theme's link color and the icon tint defaults to that
 * text color, so overriding textColor alone recolors both.
 */
package app.compose.actions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import app.ui.sizing.LocalAppColors
import app.ui.sizing.AppTypography as Typography
import ru.galtano.mobile.R

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = Typography.buttonText,
    textColor: Color = LocalAppColors.current.linkColor,
    @DrawableRes iconResource: Int = R.drawable.ic_arrow_right,
    iconTintColor: Color = textColor,
    isEnabled: Boolean,
    onButtonClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple is cut to the 4 percent rounded
    // corners. When isEnabled is false the row ignores taps, but its colors stay the same.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4))
            .clickable(
                enabled = isEnabled,
                onClick = { onButtonClick() })
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = textColor,
            style = textStyle
        )
        Spacer(modifier = Modifier.width(2.dp))
        // A null contentDescription leaves the text as the only label accessibility services read.
        Icon(
            painter = painterResource(id = iconResource),
            tint = iconTintColor,
            contentDescription = null
        )
    }
}
