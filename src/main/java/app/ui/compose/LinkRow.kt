package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R

@Composable
fun LinkRow(
    modifier: Modifier,
    link: String,
    onLinkClick: (String) -> Unit,
    linkClickLabel: String? = null,
    onShareClick: ((String) -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    // Only the stroke's width and brush are passed to border below.
    val borderStroke = BorderStroke(1.dp, colors.border)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(borderStroke.width, borderStroke.brush, LocalAppShapes.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the link all width left over after the divider and icon. It sits on a
        // Box, since SelectionContainer puts its modifier inside its own context-menu box, where
        // the row never sees the weight (the link then took the icons' room).
        // SelectionContainer lets the user select and copy the text.
        Box(Modifier.weight(1f)) {
            SelectionContainer {
                Text(text = link)
            }
        }
        VerticalDivider(modifier = Modifier.height(24.dp))
        // Only the icon reacts to clicks, so selecting text never fires onLinkClick. Padding is
        // applied after clickable, so the touch target includes it.
        Icon(
            painterResource(2131231242),
            linkClickLabel,
            Modifier
                .clickable { onLinkClick(link) }
                .padding(vertical = 12.dp)
                .padding(start = 12.dp, end = 16.dp),
            colors.icon
        )
        // A second icon shares the link, where the screen hands a share action.
        if (onShareClick != null) {
            Icon(
                painterResource(R.drawable.ic_share_24),
                LocalAppStrings.current.shareButtonText,
                Modifier
                    .clickable { onShareClick(link) }
                    .padding(vertical = 12.dp)
                    .padding(end = 16.dp),
                colors.icon
            )
        }
    }
}
