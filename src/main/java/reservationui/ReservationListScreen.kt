package reservationui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.group.ReservedOrderDomain
import app.reservation.ui.ReservationScreenContent
import app.reservations.ReservationOrdersFilter
import app.reservations.ReservationsListState

/**
 * The reservations list: filter chips and the paged reservation cards. A card opens its detail,
 * its status badge the status sheet; pull to refresh and the error retry reload the list, the
 * empty state leads to the catalog, and a failed page is retried.
 */
@Composable
fun ReservationListScreen(
    state: ReservationsListState,
    tryAgainPage: () -> Unit,
    onCatalogClicked: () -> Unit,
    onSelectedFilterChanged: (ReservationOrdersFilter) -> Unit,
    onStatusUpdateFinished: () -> Unit,
    onChangeReservationStatusClicked: (ReservedOrderDomain) -> Unit,
    onClickDetails: (ReservedOrderDomain) -> Unit,
    onRefresh: () -> Unit,
) {
    ReservationScreenContent(
        paddingValues = PaddingValues(),
        state = state,
        onAction = onSelectedFilterChanged,
        onRefresh = onRefresh,
        onCatalogClick = onCatalogClicked,
        onLoadMore = tryAgainPage,
        onSelect = onClickDetails,
        onStatus = onChangeReservationStatusClicked,
    )
}
