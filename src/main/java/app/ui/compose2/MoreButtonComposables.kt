/*
 * Draws a rounded, outlined button showing a count-based label followed by an icon, and calls
 * onClick when tapped.
 */
package app.ui.compose2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun moreButton(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit,
) {
    val color = LocalAppColors.current.outline

    // The border and the clip use the same rounded shape, so the ripple fills the outline exactly.
    // The padding comes after clickable, so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .border(1.dp, color, RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
            .clickable(
                onClick = onClick,
            )
            .padding(start = 10.dp, top = 7.dp, end = 6.dp, bottom = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label comes from the localized strings for the given count.
        val text = LocalAppStrings.current.more(count)
        val contentColor = LocalAppColors.current.accentText
        Text(
            text = text,
            color = contentColor,
            style = LocalAppTypography.current.label,
        )
        // The icon is tinted with the outline color, not the accent color used for the text.
        Icon(
            painter = painterResource(2131231078),
            contentDescription = null,
            tint = LocalAppColors.current.outline,
        )
    }
}
