/*
 * Shows one page of an endlessly repeating pager as a clipped, tappable product image, mapping the
 * pager's page number onto the record list by remainder. A tap reports the raw page number with
 * its record. The settle callback reports the wrapped index once the page becomes visible, that
 * index equals pageOffset and no scroll is running. The image source is built from the record's
 * URL when it has one, otherwise from the record's cache key.
 */
package app.loyalty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.records.RecordHolder
import app.ui.sizing.LocalAppDimens
import app.ui.extensions.onVisibilityChanged
import picture.ImageSourceKind
import picture.PictureResizable
import product.ui.ProductImage

class PagerPageContent(
    private val pages: List<RecordHolder>,
    private val onPageTap: (Int, RecordHolder) -> Unit,
    private val pageOffset: Int,
    private val pagerState: PagerState,
    private val onPageSettled: (Int, RecordHolder) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // Pages repeat endlessly, so the pager index wraps around the list
        val index = page % pages.size
        // The list must not be empty, because the remainder by zero throws; for example, page 7
        // over 3 records gives index 1.
        val item = pages[index]

        ProductImage(
            modifier = Modifier
                .aspectRatio(1.27f)
                .clip(RoundedCornerShape(LocalAppDimens.current.radiusSmall))
                .clickable {
                    // The raw page number is passed here, not the wrapped index.
                    onPageTap(page, item)
                }
                .onVisibilityChanged { isVisible ->
                    if (isVisible && index == pageOffset && !pagerState.isScrollInProgress) {
                        // Because the wrapped index is compared, every repetition of the
                        // pageOffset slot can trigger this; with offset 0 and 3 records, pages 0,
                        // 3 and 6 all match.
                        onPageSettled(index, pages[index])
                    }
                },
            pictureResizable = item.imageUrl?.let { url ->
                PictureResizable(url.hashCode().toString(), url, ImageSourceKind.CHG)
            } ?: item.toCacheKey(),
            loadingContent = {},
        )
    }
}
