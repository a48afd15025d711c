/*
 * Draws one selectable list line: clickable text, tinted with the accent colour and followed by a
 * check icon when selected, above an inset divider. The clickable modifier comes before the
 * padding, so the whole padded row is the tap target.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

@Composable
internal fun SelectableRow(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = if (selected) {
                    LocalAppColors.current.accent
                } else {
                    LocalAppColors.current.textPrimary
                },
                style = LocalAppTypography.current.body
            )
            // The spacer and icon are added only when selected, so unselected text runs to the end
            // of the row.
            if (selected) {
                Spacer(modifier = Modifier.width(8.dp))
                // The icon has no content description, and the selected state is also shown by the
                // text colour.
                Icon(
                    painter = painterResource(R.drawable.ic_selected),
                    contentDescription = null,
                    modifier = Modifier.Companion.size(24.dp),
                    tint = LocalAppColors.current.accent
                )
            }
        }
        // The divider uses the same 20 dp inset as the row content and lies outside the clickable
        // area.
        Divider(
            modifier = Modifier.padding(horizontal = 20.dp),
            color = LocalAppColors.current.divider
        )
    }
}
