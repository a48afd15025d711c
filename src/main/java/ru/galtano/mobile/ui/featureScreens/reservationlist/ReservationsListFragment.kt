/*
 * Shows the reservation list in a Hilt-injected fragment and wires its screen callbacks. Filter,
 * retry and refresh callbacks act on the view model's router and pager directly. Detail,
 * status-change and finished-update callbacks instead post ReservationSheetState events, which
 * handleEvent turns into navigation or a pager refresh.
 */
package ru.galtano.mobile.ui.featureScreens.reservationlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

import navigation.BasketDestination
import app.reservations.ReservationSheetState
import app.reservations.ReservationsAction
import app.reservation.ui.ActionFromReservationListToDetail
import app.reservation.ui.ActionFromReservationListToStatusBottomSheet
import reservationui.ReservationListScreen
import app.reservation.ui.ReservationListViewModel

import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs

@AndroidEntryPoint internal class ReservationsListFragment : Hilt_ReservationsListFragment<ReservationSheetState, ReservationListViewModel>() {

	/**
	 * The view model is scoped to this fragment through viewModels().
	 */
	override val viewModel : ReservationListViewModel by viewModels()

	@Composable override fun Content() {
		// The router state is collected as Compose state, so each state change recomposes the
		// screen.
		val state = viewModel.router.state.collectAsState()
		ReservationListScreen(
			state = state.value,
			tryAgainPage = { viewModel.pager.retryOrRefresh() },
			onCatalogClicked = { navigate(action = BasketDestination.catalog) },
			onSelectedFilterChanged = { filter ->
				// Only a different filter type resets the list
				if (filter.type != viewModel.router.state.value.selectedFilter.type) {
					// The new filter type goes into router state first, and the pager is reset
					// after it.
					viewModel.router.dispatch(ReservationsAction.FilterTypeSelected(filter.type))
					viewModel.pager.reset()
				}
			},
			onStatusUpdateFinished = { viewModel.postSingleEvents(ReservationSheetState.Initial.Instance) },
			onChangeReservationStatusClicked = { reservation ->
				if (reservation.status.canChangeStatus()) {
					// A reservation whose status cannot be changed opens no sheet, so the click is
					// ignored.
					viewModel.postSingleEvents(
						ReservationSheetState.StatusSheet(
							ReservationStatusArgs(
								currentStatus = reservation.status
							)
						)
					)
				}
			},
			onClickDetails = { reservation ->
				viewModel.postSingleEvents(
					ReservationSheetState.Detail(
						ReservationDetailArgs(
							reservationId = reservation.id
						)
					)
				)
			},
			onRefresh = {
				viewModel.pager.refresh()
			}
		)
	}

	/**
	 * Initial refreshes the pager. Detail and StatusSheet navigate with the args the event
	 * carries.
	 */
	override fun handleEvent(event : ReservationSheetState) {
		when (event) {
			is ReservationSheetState.Initial -> {
				// Initial is what onStatusUpdateFinished posts, so a finished status update keeps
				// the list open and reloads it.
				viewModel.pager.refresh()
			}

			is ReservationSheetState.Detail -> {
				navigate(
					directions = ActionFromReservationListToDetail(
						args = event.args
					)
				)
			}

			is ReservationSheetState.StatusSheet -> {
				navigate(
					directions = ActionFromReservationListToStatusBottomSheet(
						args = event.args
					)
				)
			}
		}
	}
}
