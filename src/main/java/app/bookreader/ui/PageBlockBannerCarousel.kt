/*
 * Renders a constructor-page carousel block: an optional linked header, a horizontally paged strip
 * of banner images that appears endless, a page indicator below it and, when there are at least
 * two banners, an auto-advance loop. The pager gets a virtual page count that is a multiple of the
 * banner count. The image lookup and the indicator both map a virtual page back to a banner with a
 * modulo, so pagerState is the one piece of state shared by the pager, the indicator and the
 * auto-scroll effect. Header and banner clicks both go to actions.onConstructorLinkClick.
 */
package app.bookreader.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.collectIsDraggedAsState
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import app.ui.extensions.clickableWithInteraction
import app.ui.sizing.LocalAppDimens as LocalDimens
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import pagesection.PageBlockUtils
import app.colors.LinkType
import app.page.ConstructorPage
import product.ui.ProductImage
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PageBlockBannerCarousel(
    modifier: Modifier,
    state: ProductScreenState,
    block: ConstructorPage.Carousel,
    actions: ProductScreenActions,
) {
    val banners = block.banners
    // An empty list draws nothing, not even the block spacing, and it also keeps every modulo by
    // banners.size below from dividing by zero.
    if (banners.isNotEmpty()) {
        // Контейнер для баннеров и точек
        Column(modifier = modifier) {
            Spacer(modifier = Modifier.height(PageBlockUtils.getBlockSpacing(state, block)))
            block.header?.let {
                val (text, link) = it
                // Missing link fields are passed as empty strings, and a null link type coming
                // back from the callback becomes LinkType.NONE.
                LinkedText(
                    text = text,
                    linkType = link?.linkType,
                    sender = link?.link ?: "",
                    id = link?.page ?: "",
                    onLinkClick = { link, page, type -> actions.onConstructorLinkClick(link, page, type ?: LinkType.NONE) },
                )

                Spacer(modifier = Modifier.height(20.dp))
            }

            // There are 1000 virtual pages per banner, so swiping hardly ever reaches an end, and
            // starting in the middle leaves room in both directions; with 3 banners there are 3000
            // pages, the start is page 1500, and 1500 % 3 = 0 shows the first banner.
            val pageCount = banners.size * 1000
            val pagerState = rememberPagerState(
                initialPage = pageCount / 2,
                pageCount = { pageCount }
            )

            // Carousel with banners
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.animateContentSize(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSpacing = 8.dp,
                verticalAlignment = Alignment.CenterVertically,
            ) { page ->
                val banner = banners[page % banners.size]
                val image = state.findProductChange(banner.imageAdaptive)
                // A banner without a link still gets the click handler, but a click on it does
                // nothing; missing link or page values are sent as empty strings.
                ProductImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .clip(RoundedCornerShape(LocalDimens.current.cornerRadius))
                        .clickableWithInteraction(onClick = { banner.link?.let { actions.onConstructorLinkClick(it.link ?: "", it.page ?: "", it.linkType) } }),
                    pictureResizable = image,
                    contentScale = ContentScale.FillHeight,
                )
            }

            Spacer(modifier = Modifier.height(28.dp))
            // Индикаторы страниц (горизонтально под контентом)
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The dot index is the virtual page reduced by the banner count; with 3 banners,
                // page 1501 lights dot 1.
                PagerIndicator(
                    modifier = Modifier
                        .height(2.dp)
                        .width(92.dp),
                    pageCount = banners.size,
                    currentPage = pagerState.currentPage % banners.size,
                    indicatorWidth = 20.dp,
                    spacing = 4.dp,
                )
            }

            // A single banner has nothing to rotate to, so no auto-scroll is started.
            if (banners.size > 1) {
                val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
                // Автоматическое переключение баннеров, пока пользователь их не листает
                LaunchedEffect(isDragged) {
                    // collectLatest cancels the running loop whenever the drag state changes, so
                    // touching the pager stops auto-scrolling; once the drag ends, a new loop
                    // starts and waits a full delay before the first step.
                    snapshotFlow { isDragged.value }.collectLatest { dragged ->
                        if (dragged) return@collectLatest
                        while (true) {
                            // block.delay is read as seconds with a default of 4 and converted to
                            // milliseconds, so null gives a 4000 ms pause.
                            delay(
                                TimeUnit.MILLISECONDS.convert(
                                    (block.delay ?: 4).toLong(),
                                    TimeUnit.SECONDS
                                )
                            )
                            // Any exception from the scroll animation is caught here, so a failed
                            // step does not end the loop.
                            runCatching {
                                // The step wraps to page 0 only after the last of the pageCount
                                // virtual pages.
                                pagerState.animateScrollToPage(
                                    (pagerState.currentPage + 1) % pagerState.pageCount
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
