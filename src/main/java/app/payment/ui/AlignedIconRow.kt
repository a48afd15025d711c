/*
 * Builds a card with a centred decorative picture on top and a caption below, split by a thin
 * full-width line. Colours, shape, caption text and text style all come from the app's composition
 * locals, so the card follows whatever theme values are provided above it.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

@Composable
internal fun AlignedIconRow(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.background(LocalAppColors.current.cardBackground, LocalAppShapes.current.small)
    ) {
        Spacer(Modifier.height(16.dp))
        // A null content description keeps the picture out of accessibility services; the caption
        // below carries the meaning.
        Image(
            painter = painterResource(R.drawable.bitmap),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // A 1dp-high Spacer with a background acts as the divider, and fillMaxWidth makes it span
        // the whole card.
        Spacer(
            Modifier.height(1.dp).fillMaxWidth().background(LocalAppColors.current.divider)
        )
        Text(
            text = LocalAppStrings.current.iconCaption,
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyRegular
        )
    }
}
