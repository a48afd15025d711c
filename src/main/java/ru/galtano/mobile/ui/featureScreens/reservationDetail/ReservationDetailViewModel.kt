/*
 * Loads one reserved order as soon as the view model is created, using the reservation id taken
 * from the navigation arguments. Each LoadResult emitted by the repository becomes one event on
 * the detail store: Loading, Error or Loaded. Errors are sent to ErrorReporter before they are
 * dispatched. loadReservation is public, so calling it again starts a new load.
 */
package ru.galtano.mobile.ui.featureScreens.reservationDetail

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import common.FragmentViewModel
import logging.ErrorReporter
import orders.ReservedOrder
import repository.ReservationRepository
import reservationdetailscreen.ReservationDetailArgs
import reservationdetailscreen.ReservationDetailStore
import reservationdetailstate.ReservationDetailEffect
import reservationdetailstate.ReservationDetailEvent
import app.errors.ParsedError
import support.LoadResult
import support.SavedStateArgsProducer

class ReservationDetailViewModel(
    savedState: SavedStateHandle,
    private val detailEventSink: ReservationDetailStore,
    private val reservationDetailRepository: ReservationRepository,
) : FragmentViewModel<ReservationDetailEffect>(savedState) {

    /**
     * The arguments are read on first access, which is the loadReservation call in init. This
     * property is declared above init so that it is already set by then.
     */
    private val detailArgsLazy = NavArgsLazy(ReservationDetailArgs::class, SavedStateArgsProducer(this))

    init {
        // Runs during construction, so the first Loading event is dispatched before any caller can
        // touch the view model.
        loadReservation()
    }

    /**
     * Gets every state the repository emits and turns each one into a store event. The three
     * checks are independent ifs, not an else chain.
     */
    private inner class ReservationResultHandler :
        Function1<LoadResult<ReservedOrder>, Unit> {
        override fun invoke(result: LoadResult<ReservedOrder>) {
            if (result is LoadResult.Loading) {
                detailEventSink.dispatch(ReservationDetailEvent.Loading)
            }

            if (result is LoadResult.Error) {
                // The error is sent to ErrorReporter first, and the same ParsedError is then given
                // to the store for display.
                val b = result.throwable as ParsedError
                ErrorReporter.report(b)
                detailEventSink.dispatch(ReservationDetailEvent.Error(b))
            }

            if (result is LoadResult.Success) {
                val d = result.data
                detailEventSink.dispatch(ReservationDetailEvent.Loaded(d))
            }
        }
    }

    fun loadReservation() {
        // Each call creates a fresh handler and reads the id from the cached navigation arguments.
        subscribeResult(
            reservationDetailRepository.getReservedOrder(detailArgsLazy.value.reservation.id),
            ReservationResultHandler(),
        )
    }
}
