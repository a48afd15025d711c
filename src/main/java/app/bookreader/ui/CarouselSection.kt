/*
 * Renders a carousel block as a vertical stack: block spacing, an optional linked title, a
 * horizontally swiping image pager and a centered page indicator. The pager and the indicator
 * share one pager state, so swiping moves the indicator's active mark. Each page's image is looked
 * up in the screen state by the page's object id. Taps on a page or on the title go to the
 * supplied actions.
 */
package app.bookreader.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import product.ui.MediaImage
import pagesection.PageBlockUtils
import app.productpage.ConstructorPage
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import app.ui.sizing.LocalAppDimens
import app.ui.extensions.appClickable
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator

/**
 * Carousel block: optional title, a horizontal pager of images and a page indicator.
 */
@Composable
fun CarouselSection(
    modifier: Modifier = Modifier,
    state: ProductScreenState,
    carousel: ConstructorPage.CarouselBlock,
    onPageClick: ProductScreenActions,
) {
    val pages = carousel.pages
    // Returning before any layout means an empty carousel takes no space, not even its spacing,
    // and keeps pages.size above zero for the indicator's modulo.
    if (pages.isEmpty()) return
    Column(
        modifier = modifier,
    ) {
        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, carousel)))

        // Carousel title
        carousel.title?.text?.takeIf { it.isNotEmpty() }?.let { title ->
            val link = carousel.title?.link
            // Shown only for non-null, non-empty title text; a missing link gives a null type and
            // an empty URL and link title.
            SectionTitle(
                title = title,
                linkType = link?.type,
                linkUrl = link?.url ?: "",
                linkTitle = link?.title ?: "",
                onLinkClick = onPageClick.onLinkClick,
            )
            Spacer(Modifier.height(20.dp))
        }

        val pagerState = rememberPagerState(pageCount = { pages.size })
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.animateContentSize(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp,
            verticalAlignment = Alignment.CenterVertically,
        ) { page ->
            val pageItem = pages[page]
            // Pages may hold null entries; these still render, with an empty id sent to the image
            // lookup and the null item sent to the click action.
            val pageId = pageItem?.objectId ?: ""
            val image = state.productChange(pageId)
            MediaImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                    .appClickable(onClick = { onPageClick.onCarouselPageClick(pageItem) }),
                image = image,
            )
        }

        Spacer(Modifier.height(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // With three pages, currentPage 2 gives 2 % 3 = 2, so the active mark sits on the last
            // dot.
            PagerIndicator(
                modifier = Modifier.height(2.dp).width(92.dp),
                pageCount = pages.size,
                currentPage = pagerState.currentPage % pages.size,
                activeIndicatorWidth = 20.dp,
                animated = true,
                cornerRadius = 4.dp,
            )
        }
    }
}
