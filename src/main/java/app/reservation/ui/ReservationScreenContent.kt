/*
 * Draws the reservations list screen by passing state.paging to PagedUI, which picks one of five
 * slots by paging phase. The idle, loading and empty slots show the filter chips from
 * state.filters above centered content. The error slot shows only a retry placeholder that calls
 * onRefresh. Loaded orders appear as cards inside pull-to-refresh, and every user action leaves
 * through the callbacks, so the composable keeps no state of its own.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui.FilterChipsRow
import app.order.ui.FilterEmptyState
import app.paging.ui.PagedList
import app.paging.ui.PagedUI
import app.group.ReservedOrderDomain
import app.order.ui.showOrderCard
import app.refresh.PullToRefreshBox
import app.reservations.ReservationOrdersFilter
import app.reservations.ReservationsListState
import errorscreen.ErrorPlaceholder
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * All input comes from state: filters drive the chips, selectedFilter shapes the empty message,
 * and paging chooses the slot. Chip taps hand the chosen filter to onAction, and the screen
 * changes only when the caller supplies a new state.
 */
@Composable
internal fun ReservationScreenContent(
    paddingValues: PaddingValues,
    state: ReservationsListState,
    onAction: (ReservationOrdersFilter) -> Unit,

    onRefresh: () -> Unit,
    onCatalogClick: () -> Unit,
    onLoadMore: () -> Unit,
    onSelect: (ReservedOrderDomain) -> Unit,
    onStatus: (ReservedOrderDomain) -> Unit,
) {
    // Its type goes to the empty slot, so the empty message follows the active filter.
    val selected = state.selectedFilter
    // The content slot casts its items to PagingState.Content<ReservedOrderDomain>, so
    // state.paging must hold reserved orders. Refreshing is fixed at false, so this state never
    // shows a running refresh. A card's status tap passes the order to onStatus, and a card tap
    // calls onSelect with it.
    PagedUI(
        modifier = Modifier.padding(paddingValues)
            .fillMaxSize(),
        pagingState = state.paging,
        idleContent = {
            FilterChipsRow(
                null,
                filters = state.filters,
                onAction = onAction,
            )
            LoadingSpinner(
                modifier = Modifier.align(Alignment.Center),
            )
        },
        loadingContent = {
            FilterChipsRow(
                null,
                filters = state.filters,
                onAction = onAction,
            )
            LoadingSpinner(
                modifier = Modifier.align(Alignment.Center),
            )
        },
        errorContent = {
            ErrorPlaceholder(onRetryClick = onRefresh)
        },
        emptyContent = {
            FilterChipsRow(
                null,
                filters = state.filters,
                onAction = onAction,
            )
            FilterEmptyState(
                modifier = Modifier.align(Alignment.Center),
                filterType = selected.type,
                onAction = onCatalogClick,
            )
        },
        content = { items ->
            PullToRefreshBox(
                refreshing = false,
                onRefresh = onRefresh,
            ) {
                // The end of the list asks for the next page through onLoadMore.
                @Suppress("UNCHECKED_CAST")
                PagedList(
                    pagingState = items as PagingState.Content<ReservedOrderDomain>,
                    spacing = 16.dp,
                    contentPadding = PaddingValues(bottom = 32.dp),
                    onLoadMore = onLoadMore,
                ) { order, _ ->
                    showOrderCard(
                        order = order,
                        onStatusClick = onStatus,
                        onOrderClick = { onSelect(order) },
                    )
                }
            }
        }
    )
}
