/*
 * Shows promo entries in a seemingly endless horizontal pager with a short indicator below. The
 * pager runs over the list repeated a thousand times and maps each page back to an entry by
 * modulo, so swiping wraps in both directions.
 */
package app.promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.model.PromoEntry
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator

@Composable
fun ItemPagerComposable(
    modifier: Modifier,
    listItems: List<PromoEntry>,
    onItemClick: (PromoEntry) -> Unit
) {
    // For 3 entries this gives 3000 pages.
    val listSize = listItems.size * 1000
    // Starting at the middle page, 1500, gives 1500 % 3 = 0, so the pager opens on the first entry
    // with room to scroll left.
    val pagerState = rememberPagerState(
        initialPage = listSize / 2,
        pageCount = { listSize }
    )

    Column(
        modifier = modifier
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 20.dp),
            pageSpacing = 12.dp
        ) {
            // chunked(1) wraps each entry in its own one-element list, so the page index modulo
            // the list size picks an entry.
            val chunkedList = listItems.chunked(1)
            PromoPage(chunkedList, it % chunkedList.size, onItemClick)
        }
        Spacer(Modifier.height(16.dp))
        // The indicator counts only the real entries and reduces the pager's current page by the
        // same modulo.
        PagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(2.dp)
                .width(92.dp),
            pageCount = listItems.size,
            currentPage = pagerState.currentPage % listItems.size,
            indicatorWidth = 20.dp,
            maxVisibleCount = 4
        )
    }
}
