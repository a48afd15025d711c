/*
 * Lays out a collapsing product header inside a ToolbarScope: a pinned navigation bar with back
 * and share actions, and a parallax picture below it. The bar's second colour fades with the
 * passed alpha, and the bar moves by the toolbar state's offset. The picture fades with the
 * state's progress. A usable primary image fills the width at a 4:3 ratio; otherwise the fallback
 * image is drawn inset in a fixed-height box. Both branches use ImageWithScale as the placeholder.
 */
package detail.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import picture.PictureResizable
import ru.galtano.mobile.ui.composables.primitive.NavBarWithShare
import toolbar.ToolbarScope
import toolbar.ToolbarState
import product.ui.ProductImage

@Composable
fun ToolbarScope.ProductToolbar(
    state: ToolbarState,
    title: String?,
    alpha: Float,
    image: PictureResizable?,
    fallbackImage: PictureResizable?,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
) {

    // top1 and top2 read the same surface colour; only top2 gets the alpha, so an alpha of 0.5
    // gives a half-transparent second layer over an opaque first one.
    val top1 = LocalAppColors.current.surface()
    val top2 = LocalAppColors.current.surface()
    val top2Alpha = top2.copy(alpha = alpha)
    NavBarWithShare(
        title = title,
        onBackClick = onBackClick,
        onShareClick = { onShareClick() },
        top1 = top1,
        top2 = top2Alpha,
        modifier = pinned()
            .fillMaxWidth()
            .graphicsLayer { translationY = state.offset }
    )
    // An image with an empty url takes the fallback branch just as a null one does. In the
    // fallback, padding after the 230 dp height leaves 230 - 84 - 12 = 134 dp of picture height,
    // and clip then rounds that inset area.
    if (image != null && image.url.isNotEmpty()) {
        // The 1.333 ratio makes the height the width divided by 1.333, so a 360 dp wide screen
        // gives a picture about 270 dp tall.
        ProductImage(
            src = image,
            modifier = Modifier
                .parallax()
                .aspectRatio(1.333f)
                .graphicsLayer { alpha = state.progress },
            contentScale = ContentScale.Crop,
            placeholder = { modifier, alignment, contentScale ->
                ImageWithScale(modifier, alignment, contentScale)
            }
        )
    } else {
        // Fallback picture is shown inset below the navigation bar
        ProductImage(
            src = fallbackImage,
            modifier = Modifier
                .fillMaxWidth()
                .parallax()
                .graphicsLayer { alpha = state.progress }
                .height(230.dp)
                .padding(start = 20.dp, top = 84.dp, end = 20.dp, bottom = 12.dp)
                .clip(LocalAppShapes.current.small),
            contentScale = ContentScale.Crop,
            placeholder = { modifier, alignment, contentScale ->
                ImageWithScale(modifier, alignment, contentScale)
            }
        )
    }
}
