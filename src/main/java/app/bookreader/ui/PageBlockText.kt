/*
 * Draws an image block: the block spacing, then a rounded image inside 20 dp of horizontal
 * padding, with an optional centred caption under it. The caption is the only text this composable
 * shows.
 */
package app.bookreader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenState
import androidx.compose.material3.Text
import app.ui.sizing.LocalAppColors as LocalColors
import app.ui.sizing.LocalAppDimens as LocalDimens
import app.ui.sizing.LocalAppTypography as LocalTypography
import pagesection.PageBlockUtils
import app.page.ConstructorPage
import product.ui.ProductImage

@Composable
fun PageBlockText(
    modifier: Modifier,
    state: ProductScreenState,
    block: ConstructorPage.Image
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        )
        {
            // Изображение блока
            ProductImage(
                modifier = Modifier.clip(RoundedCornerShape(LocalDimens.current.cornerRadius)),
                pictureResizable = state.findProductChange(block.imageAdaptive)
            )
            // The caption falls back from imageDescription to altDescription; when both are null,
            // the column ends right after the image.
            val textToShow = block.imageDescription ?: block.altDescription ?: return@Column
            // An empty imageDescription is not null, so altDescription is never tried for it and
            // no caption is drawn.
            if (textToShow.isNotEmpty()) {
                Text(
                    text = textToShow,
                    modifier = Modifier
                        .padding(top = 8.dp) // Отступ от изображения
                        .align(Alignment.CenterHorizontally),
                    style = LocalTypography.current.caption.copy(
                        color = LocalColors.current.textSecondary
                    ),
                )
            }
        }
    }
}
