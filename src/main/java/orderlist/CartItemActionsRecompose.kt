/*
 * Draws the orders screen from an OrdersListState. The filter chips reflect its filters, the list
 * area follows its paging state, and each tap is forwarded to the matching callback.
 */
package orderlist

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orders2.OrderCardWithPayButton
import app.orders3.OrdersListState
import app.refresh.PullToRefreshBox
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import suggestion.Order
import suggestion.OrderFilter

/**
 * The orders list: a top bar with the back arrow, one chip per order filter, then the paged order
 * cards under pull-to-refresh. The next page is asked for when the last card shows; an empty list
 * offers a way back to shopping and a failed first load a retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartItemActionsRecompose(
    uiState: OrdersListState,
    onLoadNextPage: () -> Unit,
    onBackClick: () -> Unit,
    onOrderFilterSelect: (OrderFilter) -> Unit,
    onPaymentClick: (Order) -> Unit,
    onOrderClick: (Order) -> Unit,
    onOrderStatusClick: (Order) -> Unit,
    onGoToShoppingClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Kept in a local so each when branch below can smart-cast it.
    val paging = uiState.ordersPaging
    // No nested scroll is wired here, so the top bar stays fixed while the list scrolls.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = AppStrings.titleScreen, style = LocalAppTypography.current.title) },
                navigationIcon = { BackNavigationIcon(onClick = onBackClick) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.background),
            )
        },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // A plain horizontally scrolling Row, which composes every chip at once rather than
            // lazily.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip shows whether its filter is selected and sends back the filter's type,
                // not the chip model.
                uiState.filters.forEach { filter ->
                    FilterChip(
                        selected = filter.isSelected,
                        onClick = { onOrderFilterSelect(filter.type) },
                        label = {
                            Text(
                                text = when (filter.type) {
                                    // There is no else branch, so the when must cover every
                                    // OrderFilter; a new filter value will not compile until it
                                    // gets a label here.
                                    OrderFilter.ALL -> AppStrings.ordersFilterAll
                                    OrderFilter.NEW -> AppStrings.ordersFilterNew
                                    OrderFilter.ACTIVE -> AppStrings.ordersFilterActive
                                    OrderFilter.CANCELLED -> AppStrings.ordersFilterCancelled
                                },
                            )
                        },
                    )
                }
            }
            // Only refreshing content spins the indicator; the other paging states leave it
            // hidden.
            PullToRefreshBox(
                refreshing = paging is PagingState.Content && paging.isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                // Cards sit 12dp apart and are placed by position, since no keys are given.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Only the Content branch shows cards, and each other state gives a single
                    // item.
                    when (paging) {
                        is PagingState.Content -> {
                            // Each card gets its order. The card's own click is wrapped so
                            // onOrderClick receives this order, while status and payment clicks
                            // pass their callbacks straight through.
                            itemsIndexed(paging.products) { index, order ->
                                OrderCardWithPayButton(
                                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                                    order = order,
                                    onStatusClick = onOrderStatusClick,
                                    onOrderClick = { onOrderClick(order) },
                                    onPayForOrderClick = onPaymentClick,
                                )
                                // Reaching the last card asks for the next page while paging is settled.
                                if (index == paging.products.lastIndex && paging.isSettled) {
                                    // Keyed by list size. With 10 orders the item at index 9 fires
                                    // once with key 10, and after a page grows the list to 20 the
                                    // item at index 19 fires with key 20. Recomposing at the same
                                    // size does not repeat it, but the last card leaving and
                                    // re-entering the screen starts a new effect.
                                    LaunchedEffect(paging.products.size) { onLoadNextPage() }
                                }
                            }
                            // A footer spinner shows under the cards while the next page loads.
                            if (paging.isLoading) {
                                item { CircularProgressIndicator(modifier = Modifier.padding(20.dp)) }
                            }
                        }
                        is PagingState.Loading, PagingState.Idle -> item {
                            // Loading and Idle both show a single spinner in place of cards.
                            CircularProgressIndicator(modifier = Modifier.padding(20.dp))
                        }
                        is PagingState.Empty -> item {
                            // An empty list shows its title with a button back to shopping stacked
                            // below it.
                            Column(modifier = Modifier.padding(20.dp)) {
                                Text(
                                    text = AppStrings.ordersEmptyTitle,
                                    style = LocalAppTypography.current.title,
                                    color = LocalAppColors.current.textPrimary,
                                )
                                // Placed 20dp under the title and stretched to the full width.
                                PrimaryButton(
                                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                                    label = AppStrings.continueShopping,
                                    onClick = onGoToShoppingClick,
                                )
                            }
                        }
                        is PagingState.InitialError -> item {
                            // Retry reuses onLoadNextPage, the same callback the end-of-list
                            // trigger calls.
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth().padding(20.dp),
                                label = AppStrings.retry,
                                onClick = onLoadNextPage,
                            )
                        }
                    }
                }
            }
        }
    }
}
