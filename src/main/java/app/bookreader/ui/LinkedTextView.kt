/*
 * Renders a full-width, tappable row of themed text and reports the row's sender, id and link type
 * to the caller on tap. Colors and typography come from composition locals, so the row follows
 * whatever theme surrounds it.
 */
package app.bookreader.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.colors.LinkType
import app.ui.extensions.clickableWithInteraction
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * The click handler gets sender, id and linkType unchanged, including a null linkType, so the
 * caller decides what a tap means.
 */
@Composable
fun LinkedText(
    modifier: Modifier = Modifier,
    text: String,
    linkType: LinkType?,
    sender: String,
    id: String,
    onLinkClick: (String, String, LinkType?) -> Unit
) {
    // Padding is applied before the click modifier, so taps in the 16dp side margins do not reach
    // the handler.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickableWithInteraction(
                onClick = { onLinkClick(sender, id, linkType) },
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f), the text takes the width left over by the optional spacer and icon, so
        // long text wraps instead of pushing the icon out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.bodyStyle,
        )
        // Trailing icon only when sender or id is non-empty
        if (sender.isNotEmpty() || id.isNotEmpty()) {
            Spacer(modifier = Modifier.width(20.dp))
            // The icon is aligned to the top with an 8dp offset rather than centered, so it stays
            // beside the first line when the text wraps.
            Icon(
                painter = painterResource(2131231079),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = 8.dp),
                tint = LocalAppColors.current.iconTint
            )
        }
    }
}
