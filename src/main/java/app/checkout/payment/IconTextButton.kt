/*
 * Renders a tappable row made of a text label followed by an icon, both tinted with the link
 * colour. The label defaults to a localized string from the app's composition locals, and each tap
 * calls the supplied callback with no arguments.
 */
package app.checkout.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Clickable text followed by an icon.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    text: String = LocalAppStrings.current.iconTextButtonLabel,
    onClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple is bounded by the small shape, and the
    // 1 dp padding sits outside both.
    Row(
        modifier = modifier
            .padding(1.dp)
            .clip(LocalAppShapes.current.small)
            .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = LocalAppColors.current.linkColor,
            style = LocalAppTypography.current.linkStyle
        )

        // The icon is decorative, with no content description, and its 2 dp start and top padding
        // nudges it beside the text.
        Icon(
            painter = painterResource(id = 2131231078),
            contentDescription = null,
            modifier = Modifier.padding(start = 2.dp, top = 2.dp),
            tint = LocalAppColors.current.linkColor
        )
    }
}
