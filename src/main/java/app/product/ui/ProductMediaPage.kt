package app.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import product.ui.MediaContent
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * A page of the card's own media pager (ProductCardOtherEditions): the picture, or a video's larger
 * cover, cropped to a 360 dp high page. The picture is asked for at the pager's measured height once
 * it is known (0 before the first layout).
 */
@Composable
fun ProductMediaPage(item: ProductDetailStateful.ProductMedia, pagerHeight: MutableIntState) {
    val height = pagerHeight.intValue.takeIf { it > 0 }?.let { with(LocalDensity.current) { it.toDp() } }
    MediaContent(
        modifier = Modifier.fillMaxWidth().height(360.dp),
        media = item.loadablePicture(isMaxQualityForVidCover = true),
        height = height,
        contentScale = ContentScale.Crop,
    )
}
