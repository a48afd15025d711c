/*
 * Lays out one deleted basket product: a thumbnail beside its title and author names, then a row
 * holding a deleted label and a clickable restore label. Tapping restore hands the whole item back
 * to the caller.
 */
package app.basket.composables

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.basket2.BasketDeletedProduct
import app.ui.product.showTitle
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalDefaultCache
import app.ui.sizing.DefaultPresets
import app.ui.sizing.AppTypography as Typography
import product.ui.ProductImage

@Composable
fun RestoreItem(
    modifier: Modifier,
    item: BasketDeletedProduct,
    onRestoreClick: (BasketDeletedProduct) -> Unit
) {
    // The caller's modifier applies only to the outer Column; the inner rows use fresh modifiers.
    Column(modifier = modifier) {
        // Thumbnail + title
        Row(modifier = Modifier.height(58.dp)) {
            // The image fills the 58dp row height and is 50dp wide; Fit scales the picture to sit
            // inside that box without cropping.
            ProductImage(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                pictureResizable = item.mainPicture,
                width = 50.dp,
                height = 58.dp,
                contentScale = ContentScale.Fit,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the title all the row width left after the 50dp image and the 8dp
            // spacer.
            showTitle(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                title = item.title,
                subtitle = item.authorsShortNames,
            )
        }
        Spacer(
            modifier = Modifier
                .height(12.dp)
                .fillMaxWidth()
        )
        // Label + restore
        Row {
            // Weighted so the label takes the free width and pushes the restore text to the end of
            // the row.
            Text(
                text = AppStrings.deletedItemLabel,
                modifier = Modifier.weight(1f),
                color = LocalDefaultCache.current.labelText(),
                style = Typography.labelStyle,
            )
            // clip comes before clickable, so the click ripple stays inside the preset shape.
            Text(
                text = AppStrings.restoreLabel,
                color = LocalDefaultCache.current.actionText,
                style = Typography.actionStyle,
                modifier = (Modifier).clip(DefaultPresets.getDefaultPreset()).clickable {
                    onRestoreClick(item)
                }
            )
        }
    }
}
