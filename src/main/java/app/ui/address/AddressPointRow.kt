/*
 * Draws one address row: a 36 dp image on the left, the address and the point name stacked in the
 * middle, and a toggle icon on the right. The image is loaded from imageUrl when hasImageUrl is
 * true; otherwise a bundled shipment image is shown. isFirst adds a small arrow over the image.
 * isHighlighted switches the toggle between its checked and unchecked icons and between the active
 * and inactive tints. Colours come from DefaultCache.cache.current and text styles from
 * AppTypography.
 */
package app.ui.address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppTypography as Typography
import product.ui.UrlImage

/**
 * imageUrl is read only when hasImageUrl is true, because the flag is passed separately and is not
 * derived from the URL.
 */
@Composable
fun ShowAddressPoint(
    modifier: Modifier,
    imageUrl: String,
    address: String,
    pointName: String,
    hasImageUrl: Boolean,
    isHighlighted: Boolean = false,
    isFirst: Boolean = false
) {
    Row(
        modifier = modifier.padding(top = 8.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
        ) {
            // The 16 dp arrow sits at the box's top-left corner and is shifted up 8 dp, so half of
            // it extends above the box; zIndex 1 keeps it drawn over the image that follows, even
            // though the arrow comes first.
            if (isFirst) {
                // Small arrow drawn above the point image
                Image(
                    painter = painterResource(R.drawable.bg_arrow_top_tail),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .zIndex(1f)
                        .offset(y = (-8).dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = null
                )
            }
            if (hasImageUrl) {
                UrlImage(
                    modifier = Modifier.size(36.dp),
                    url = imageUrl,
                    contentScale = ContentScale.Fit
                )
            } else
                Image(
                    painter = painterResource(R.drawable.simple_shipment_image),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = null
                )
        }
        // weight(1f) gives the text column all the width left after the image and the icon, so a
        // long address wraps instead of pushing the toggle out of the row.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = address,
                modifier = Modifier,
                color = DefaultCache.cache.current.primaryText,
                style = Typography.primaryTextStyle
            )
            Text(
                text = pointName,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                color = DefaultCache.cache.current.secondaryText,
                style = Typography.secondaryTextStyle
            )
        }
        // The icon only reflects isHighlighted; this composable attaches no click handling to it.
        Icon(
            modifier = Modifier
                .padding(start = 12.dp),
            painter = painterResource(
                id = if (isHighlighted) R.drawable.toggle_icon_checked_default else R.drawable.toggle_icon_unchecked_default
            ),
            contentDescription = null,
            tint = if (isHighlighted) DefaultCache.cache.current.activeIcon else DefaultCache.cache.current.inactiveIcon
        )
    }
}
