package app.reservation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.ui.FilterChipsRow
import app.order.ui.FilterEmptyState
import app.paging.ui.PagedList
import app.paging.ui.PagedUI
import app.refresh.PullToRefresh
import app.reservations.ReservationsListState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * Each paging state gets its own slot. The filter chips appear in the idle and empty slots as
 * well, so the user can switch filters while a load is running or when nothing matches.
 */
@Composable
internal fun ReservationScreenContent(
    paddingValues: PaddingValues,
    state: ReservationsListState,
    onAction: (ReservationsFilter) -> Unit,

    onBack: () -> Unit,
    onRetry: () -> Unit,
    onEmptyAction: () -> Unit,
    onSelect: (ReservedOrderUi) -> Unit,
    onStatus: (ReservedOrderUi) -> Unit,
) {
    // This is read once per recomposition, so the empty state reports the type of the filter that
    // was active when it was composed.
    val selected = state.selectedFilter
    PagedUI(
        modifier = Modifier.padding(paddingValues)
            .fillMaxSize(),
        state = state.paging,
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
        errorContent = {
            ErrorState(onRetry = onBack)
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
                onAction = onRetry,
            )
        },
        contentContent = { items ->
            PullToRefresh(
                isRefreshing = false,
                onRefresh = onBack,
            ) {
                // The end-of-list callback ignores the index it is given and sends the current
                // filter back through onAction. Because it is remembered with state and onAction
                // as keys, the list gets a new lambda only when one of them changes.
                PagedList(
                    items = items,
                    spacing = 16.dp,
                    contentPadding = PaddingValues(bottom = 32.dp),
                    onEmptyAction = onEmptyAction,
                    onEndReached = remember(state, onAction) {
                        { _: Int -> onAction(state.selectedFilter) }
                    },
                ) { order, _ ->
                    ReservationCard(
                        order = order,
                        onClick = onSelect,
                        onStatus = onStatus,
                    )
                }
            }
        }
    )
}
