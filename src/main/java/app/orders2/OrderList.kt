/*
 * Shows the order cards in a horizontal pager with a page indicator below it, or a centered
 * spinner while loading. Each page is drawn by OrderPagerPage, which receives the whole list and
 * the page index, and every click callback and the showReserved flag pass through unchanged. When
 * loading is false and the list is empty, nothing is drawn.
 */
package app.orders2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group.ReservedOrderDomain
import suggestion.Order
import suggestion.Suggestion
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PagerIndicator

@Composable
fun renderOrderList(
    modifier: Modifier,
    items: List<Suggestion>,
    onPayForOrderClick: (Order) -> Unit,
    onOrderCardClick: (Order) -> Unit,
    onReservedOrderCardClick: (ReservedOrderDomain) -> Unit,
    onOrderStatusClick: (Order) -> Unit,
    onReservedOrderStatusClick: (ReservedOrderDomain) -> Unit,
    showReserved: Boolean,
    isLoading: Boolean,
) {
    if (isLoading) {
        Column(modifier = modifier.fillMaxWidth()) {
            LoadingSpinner(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp, bottom = 40.dp)
            )
        }
        // Returning here keeps the pager out of composition while loading, even when items are
        // already present.
        return
    }

    if (items.isNotEmpty()) {
        // pageCount is a lambda, so the pager reads the list size each time it needs it.
        val pagerState = rememberPagerState(pageCount = { items.size })
        Column(modifier = modifier) {
            val spacing = 20.dp
            // Pages are keyed by the item's hashCode, and the index is taken modulo the list size,
            // the same way OrderPagerPage picks its item.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.animateContentSize(),
                contentPadding = PaddingValues(horizontal = spacing),
                pageSpacing = spacing,
                verticalAlignment = Alignment.Top,
                key = { page -> items[page % items.size].hashCode() },
            ) { page ->
                OrderPagerPage(
                    items = items,
                    page = page,
                    onOrderStatusClick = onOrderStatusClick,
                    onOrderCardClick = onOrderCardClick,
                    onPayForOrderClick = onPayForOrderClick,
                    showReserved = showReserved,
                    onReservedOrderStatusClick = onReservedOrderStatusClick,
                    onReservedOrderCardClick = onReservedOrderCardClick,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The current page goes through the same modulo as the page content, so the indicator
            // and the visible card refer to the same item.
            PagerIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(2.dp)
                    .width(92.dp),
                pageCount = items.size,
                currentPage = pagerState.currentPage % items.size,
                spacing = spacing,
                maxVisibleCount = 4,
            )
        }
    }
}
