/*
 * Renders a book summary row for the product toolbar: a cover image beside a title and an author
 * line. The collapse fraction is read from the scroll behavior on each composition, so the row's
 * height and opacity follow the scroll. Only kind 0 produces output; any other kind draws nothing.
 */
package app.productpage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppTypography as TypographyLocal

/**
 * ProductTopBar supplies these values; url serves both as the image address and, through its hash,
 * as the image key.
 */
class BookLinkContent(private val kind: Int,private val  state: CollapsingToolbarScrollBehavior, private val url:String,private val title: String,private val authors: String) {
    @Composable
    fun Content() {
        when (kind) {
            // With fraction 0.25 the row is 76 − 19 = 57 dp tall at alpha 0.75, and at fraction 1
            // it is 0 dp and fully transparent. Padding is applied outside the height and is not
            // scaled, so 28 dp of vertical padding remain even when fully collapsed.
            0 -> {
                // The row shrinks and fades out as the toolbar collapses
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp)
                        .height((76f - state.state.fraction * 76f).dp)
                        .graphicsLayer { alpha = 1f - state.state.fraction },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The picture is fitted into a fixed 55 by 64 dp box and pinned to its
                    // top-start corner, so covers with another aspect ratio leave blank space at
                    // the bottom or end.
                    ProductImage(
                        modifier = Modifier.size(width = 55.dp, height = 64.dp),
                        pictureResizable = if (url.contains("book24", ignoreCase = false)) {
                            // The source kind comes from a case-sensitive substring test on the
                            // URL; any URL without that exact lowercase text uses CHG instead.
                            // Identical URLs give the same hash-code key.
                            PictureResizable(url.hashCode().toString(), url, ImageSourceKind.BOOK24)
                        } else {
                            PictureResizable(url.hashCode().toString(), url, ImageSourceKind.CHG)
                        },
                        width = 55.dp,
                        height = 64.dp,
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.TopStart,
                    )

                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(
                            text = title,
                            color = DefaultCache.cache.current.textPrimary(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TypographyLocal.current.toolbarTitle
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = authors,
                            color = DefaultCache.cache.current.textSecondary(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TypographyLocal.current.toolbarSubtitle
                        )
                    }
                }
            }
        }
    }
}
