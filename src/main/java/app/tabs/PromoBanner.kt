/*
 * Draws a one-line promo label: a 16 dp icon and a caption-styled text in a vertically centered
 * row, both tinted with the current theme content color.
 */
package app.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography

@Composable
fun PromoBanner(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // label text.
        Icon(
            painter = painterResource(R.drawable.ic_attach),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.current.contentColor(),
        )
        // The 4 dp start padding sets the gap between the icon and the text.
        Text(
            modifier = Modifier.padding(start = (4).dp),
            text = AppStrings.current.promoLabel,
            color = AppColors.current.contentColor(),
            style = AppTypography.current.caption,
        )
    }
}
