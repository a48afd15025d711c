/*
 * Draws an image loaded from a URL built from imageId, clipped to the small app shape, with an
 * optional translucent button in its bottom-end corner. The button label follows isActive, and
 * tapping the button calls onClick. When showIcon is false, only the image is drawn and onClick
 * cannot fire.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.ui.components.AppIcon
import app.certificate4.certificateImageUrl
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import product.ui.UrlImage

@Composable
fun ActionRow(
    modifier: Modifier,
    imageId: Int,
    isActive: Boolean,
    showIcon: Boolean = true,
    onClick: () -> Unit
) {
    // The top padding comes before height and clip, so the row takes 226dp, with a 214dp image
    // area whose rounded corners start below the 12dp gap.
    Box(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .height(214.dp)
            .clip(LocalAppShapes.current.small)
    ) {
        // Crop fills the full width and the fixed height, cutting off whatever overflows instead
        // of letting the image stretch.
        UrlImage(Modifier.fillMaxWidth(), certificateImageUrl(imageId), ContentScale.Crop)
        // In the button chain, the end and bottom padding sit outside the background and
        // clickable, so they only inset the pill. The later 12 and 8 dp padding lies inside, so it
        // counts as touch area and pill fill.
        if (showIcon) {
            // Overlay button in the bottom end corner of the image
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 12.dp, bottom = 12.dp)
                    .background(
                        LocalAppColors.current.overlay.copy(alpha = 0.64f),
                        LocalAppShapes.current.small
                    )
                    .clickable { onClick() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is read from LocalAppStrings and switches on each recomposition as
                // isActive changes.
                val buttonText = if (isActive) {
                    LocalAppStrings.current.activeButtonText
                } else {
                    LocalAppStrings.current.inactiveButtonText
                }
                Text(
                    text = buttonText,
                    modifier = Modifier,
                    color = LocalAppColors.current.onOverlay,
                    style = LocalAppTypography.current.button
                )
                // The icon has no content description, sits 8dp after the label and 2dp lower, and
                // uses the same onOverlay tint as the text.
                AppIcon(
                    null,
                    Modifier.padding(start = 8.dp, top = 2.dp),
                    LocalAppColors.current.onOverlay,
                    2131231083
                )
            }
        }
    }
}
