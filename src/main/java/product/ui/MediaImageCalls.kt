@file:JvmName("MediaImageCalls")

package product.ui

// The Java restart blocks of this package (RecomposeAction, RecomposeActionWithFlag) call MediaContent and
// ProductImage in their lowered form. Both take Dp? sizes, so the compiler mangles their JVM names
// (MediaContent-Wv6px_0, ProductImage-b2xbWOk) and Java cannot name them. These pass the call straight on, with
// the same parameters and defaults, so the changed and defaults words the Java side passes keep their meaning.

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import picture.PictureResizable

@Composable
@JvmName("MediaContent")
fun mediaContentCall(
    modifier: Modifier = Modifier,
    media: MediaCover,
    width: Dp? = null,
    height: Dp? = null,
    contentScale: ContentScale,
    alignment: Alignment = Alignment.Center,
    loadingContent: @Composable BoxScope.() -> Unit = { LoadingPlaceholder() },
    content: @Composable (Modifier, Alignment, ContentScale) -> Unit = { m, a, c -> CoverIconComposable(m, a, c) },
) {
    MediaContent(modifier, media, width, height, contentScale, alignment, loadingContent, content)
}

@Composable
@JvmName("ProductImage")
fun productImageCall(
    modifier: Modifier = Modifier,
    pictureResizable: PictureResizable?,
    width: Dp? = null,
    height: Dp? = null,
    contentScale: ContentScale = ContentScale.Crop,
    alignment: Alignment = Alignment.Center,
    loadingContent: @Composable BoxScope.() -> Unit = { LoadingPlaceholder() },
    content: @Composable (Modifier, Alignment, ContentScale) -> Unit = { m, a, c -> CoverIconComposable(m, a, c) },
    allowFallback: Boolean = false,
    colorFilter: ColorFilter? = null,
) {
    ProductImage(
        modifier, pictureResizable, width, height, contentScale, alignment, loadingContent, content, allowFallback,
        colorFilter,
    )
}
