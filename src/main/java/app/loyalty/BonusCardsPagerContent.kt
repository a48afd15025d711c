/*
 * Builds the per-page content lambda for a horizontal pager of bonus card images. Each pager index
 * is taken modulo the page count, so the pager may have more indices than pages and each one maps
 * back onto the list. Tapping an image reports its page. When a page becomes visible and is the
 * pager's current page, it is reported through onPageChange unless it is already selected. The
 * image's loading, error and success states cross-fade into each other.
 */
package app.loyalty

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.extensions.onVisibilityChanged
import com.galtano.models.books.PageContent
import product.ui.PainterState
import product.ui.ProductImage

/**
 * Returns a lambda instead of composing directly, so the pager invokes it once per index. The
 * pages, selectedPage and pagerState are captured when the lambda is built.
 */
internal fun BonusCardsPagerContent(
    pages: List<PageContent>,
    onItemClick: (PageContent) -> Unit,
    selectedPage: Int,
    pagerState: PagerState,
    onPageChange: (Int, PageContent) -> Unit
): @Composable PagerScope.(Int) -> Unit = { page ->
    // the pager index wraps around the list of pages
    val pageIndex = page % pages.size
    val item = pages[pageIndex]
    ProductImage(
        modifier = Modifier
            .aspectRatio(1.27f)
            .clip(RoundedCornerShape(4.dp))
            .clickable {
                // Reports the page item itself, not the raw pager index.
                onItemClick(item)
            }
            .onVisibilityChanged { visible ->
                if (visible && pagerState.currentPage % pages.size == pageIndex && pageIndex != selectedPage) {
                    // Example: with 3 pages, pager index 7 gives pageIndex 1. If currentPage is 4,
                    // then 4 % 3 is 1 and the pages match; if selectedPage is 0, the callback
                    // fires with index 1. The selectedPage check stops the already selected page
                    // from being reported again each time its visibility changes.
                    onPageChange(pageIndex, pages[pageIndex])
                }
            },
        imageUrl = item.imageUrl
    ) {
        // The image slot receives a PainterState. Loading shows text content built from the
        // request data, Error adds the throwable's text, and Success draws the painter filling the
        // height.
        AnimatedContent(
            targetState = it,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            }
        ) { state ->
            when (state) {
                is PainterState.Loading -> SeldeNexPainterStateContent(
                    contentText = null,
                    contentTextSize = 10.sp,
                    contentTextStartPadding = 20.dp,
                    cardNumberText = state.request?.data.toString(),
                    cardNumberTextSize = 16.sp,
                    cardNumberTextTopPadding = 5.dp,
                    cardNumberTextStartPadding = 20.dp
                )

                is PainterState.Error -> {

                    SeldeNexPainterStateContent(
                        contentText = state.result.throwable.toString(),
                        contentTextSize = 10.sp,
                        contentTextStartPadding = 20.dp,
                        cardNumberText = state.result.request.data.toString(),
                        cardNumberTextSize = 16.sp,
                        cardNumberTextTopPadding = 5.dp,
                        cardNumberTextStartPadding = 20.dp
                    )
                }

                is PainterState.Success -> Image(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = state.painter,
                    contentDescription = null,
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
