/*
 * Renders an image content block as a full-width column with 20 dp side padding. From top to
 * bottom it shows a spacer sized by the page state, the image clipped to the app's small shape,
 * and, when present, a caption beneath it.
 */
package app.pageselection.blocks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalTypography
import app.pages.model.ItemDetails
import product.ui.UrlImage

@Composable
fun HeaderBlock(state: ProductPageState, block: ItemDetails.Image) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // The gap above the block is not fixed here; the page state supplies it for this specific
        // block, and the number is used as dp.
        Spacer(Modifier.height(state.getSpacingBefore(block).dp))
        // The image gets only a clip modifier, so its size comes from UrlImage itself.
        UrlImage(
            url = block.imageFile.url,
            modifier = Modifier.clip(LocalAppShapes.current.small)
        )
        // The caption appears only when non-null. An empty string still produces a Text with 8 dp
        // top padding. Its CenterHorizontally alignment overrides the column's Start alignment for
        // the caption alone.
        block.caption?.let { idea ->
            Text(
                text = idea,
                color = LocalAppColors.current.textSecondary(),
                style = LocalTypography.current.caption,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
