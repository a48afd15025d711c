package im

import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.sizing.DefaultPresets
import app.ui.sizing.StateCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import picture.PictureResizable
import product.ui.ProductImage
import ru.galtano.mobile.R

/**
 * A tap reports the banner's id. The picture fills a 1.27 box; without one the book placeholder shows.
 */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    id: String,
    product: PictureResizable?,
    onBannerClick: (String) -> Unit,
) {
    // fails when no presets are provided
    StateCache.cache.current as DefaultPresets
    val shape = RoundedCornerShape(4)
    // The click lambda is rebuilt only when onBannerClick or id changed; otherwise Card gets the
    // same lambda instance.
    val onClick = remember(onBannerClick, id) { { onBannerClick(id) } }
    Card(onClick = onClick, modifier = modifier, shape = shape) {
        ProductImage(
            Modifier.aspectRatio(1.27f),
            product,
            contentScale = ContentScale.Crop,
            content = { m, a, c -> Image(painterResource(R.drawable.icn_book_eye), null, m, a, c) },
        )
    }
}
