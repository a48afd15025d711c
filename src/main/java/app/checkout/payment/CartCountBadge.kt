/*
 * Draws a fixed 51 by 64 dp product picture and, for counts above one, overlays a numeric badge on
 * its bottom end corner. The picture source is built from the nullable URL. The badge colours,
 * corner radius and text style come from the app's composition locals.
 */
package app.checkout.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage

/**
 * Item image with a count badge in its bottom end corner when the count is above one.
 */
@Composable
fun CartCountBadge(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    count: Int
) {
    Box(
        modifier = modifier
            .size(width = 51.dp, height = 64.dp)
    ) {
        ProductImage(
            modifier = Modifier.fillMaxSize(),
            // The image provider is chosen by the URL
            pictureResizable = if (imageUrl != null) {
                // A URL containing the marker substring gets its own source kind, and any other
                // URL gets CHG. In both cases the id is the URL's hash code as text, so the same
                // URL always yields the same id. A null URL passes null to ProductImage.
                if (imageUrl.contains("book24")) {
                    PictureResizable(imageUrl.hashCode().toString(), imageUrl, ImageSourceKind.BOOK24)
                } else {
                    PictureResizable(imageUrl.hashCode().toString(), imageUrl, ImageSourceKind.CHG)
                }
            } else {
                null
            },
            width = 51.dp,
            height = 64.dp,
            contentScale = ContentScale.Fit
        )

        // Counts of one, zero or below show no badge at all.
        if (count > 1) {
            val backgroundColor = LocalAppColors.current.badgeBackground
            val cornerRadiusPx = with(LocalDensity.current) { 13.dp.toPx() }
            // Large counts are capped, for example 1500 shows "999+" while 999 shows "999".
            val displayText = if (count > 999) "999+" else count.toString()

            Text(
                text = displayText,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .drawBehind {
                        // Because drawBehind comes before offset in the chain, the rounded
                        // background stays at the text's unshifted bounds while the text itself is
                        // drawn 1 dp higher inside it.
                        drawRoundRect(color = backgroundColor, cornerRadius = CornerRadius(cornerRadiusPx))
                    }
                    .offset(x = 0.dp, y = -1.dp),
                color = LocalAppColors.current.badgeText,
                style = LocalAppTypography.current.badgeStyle
            )
        }
    }
}
