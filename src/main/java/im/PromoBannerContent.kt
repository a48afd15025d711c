/*
 * Composable content callback chosen by type: 0 shows a cropped picture in a 1.27 aspect box, and
 * any other value shows a padded divider.
 */
package im

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import picture.PictureResizable
import product.ui.ProductImage

class PromoBannerContent(
    val content: Any?,
    val type: Int,
) {
    /**
     * scope is never read.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (type) {
            0 -> {
                // The picture may be null, but a value of another type makes the cast throw
                // ClassCastException.
                val picture = content as PictureResizable?
                ProductImage(
                    modifier = Modifier.aspectRatio(1.27f),
                    pictureResizable = picture,
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {
                // Here content must be a non-null Modifier, or the cast throws.
                val modifier = content as Modifier
                // Adds 28 dp above and below the divider, in the current AppColors divider colour.
                HorizontalDivider(
                    modifier = modifier.padding(vertical = 28.dp),
                    color = LocalAppColors.current.dividerColor,
                )
            }
        }
    }
}
