/*
 * Draws a compact clickable pill that holds a localized link label followed by an outward-arrow
 * icon. The caller's modifier comes first in the chain, then the click handler, then the
 * translucent black background and the inner padding. Because of that order, the position and size
 * the caller sets wrap the whole pill.
 */
package promo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.Unit
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // clickable comes before background and padding, so the touch area covers the full pill,
    // including its 8dp and 4dp insets, and not just the text and icon.
    Row(
        modifier =
            modifier
                .clickable(onClick = onClick)
                .background(
                    Color.Black.copy(
                        alpha = 0.48f
                    ),
                    LocalAppShapes.current.shapeMd,
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = LocalAppStrings.current.linkLabel,
            modifier = Modifier,
            style = LocalAppTypography.current.label,
            color = LocalAppColors.current.primaryText.copy(
                alpha = 0.48f
            )
        )

        // The icon has a null content description and uses the same 48% primaryText tint as the
        // text, so the label alone names the control.
        Icon(
            modifier = Modifier.padding(start = 2.dp),
            painter = painterResource(R.drawable.arrow_outward),
            tint = LocalAppColors.current.primaryText.copy(
                alpha = 0.48f
            ),
            contentDescription = null,
        )
    }
}
