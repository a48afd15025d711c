/*
 * Pure fold of courier events into CourierState: each branch returns a copy of the current state,
 * the loading-type events also clear the error, and Refresh returns the default state instead of a
 * copy.
 */
package app.delivery.courier

import courier.CourierEvent
import courier.CourierState

/** Folds the courier actor's (PaymentEpic's) events into the courier delivery state. */
class CourierReducer : (CourierState, CourierEvent) -> CourierState {
    /**
     * Loaded restores the form from the event but leaves address, cost and error as they were,
     * while DateSelected overwrites the interval too, so picking a date with a null interval
     * clears the previous one. Example: Loading then AddressChanged ends with isLoading false and
     * the new cost; Loading then Failed with no address in the event keeps the address already
     * shown.
     */
    override fun invoke(state: CourierState, event: CourierEvent): CourierState = when (event) {
        is CourierEvent.Loading, is CourierEvent.Retry -> state.copy(isLoading = true, error = null)
        is CourierEvent.AddressChanged -> state.copy(
            isLoading = false,
            address = event.address,
            deliveryCost = event.deliveryCost,
            isAddressAvailable = event.isAddressAvailable,
            error = null,
        )
        is CourierEvent.ApartmentChanged -> state.copy(apartment = event.apartment)
        is CourierEvent.CommentChanged -> state.copy(comment = event.comment)
        is CourierEvent.DateSelected -> state.copy(selectedDate = event.date, selectedTimeInterval = event.timeInterval)
        is CourierEvent.TimeIntervalSelected -> state.copy(selectedTimeInterval = event.timeInterval)
        is CourierEvent.ShowCommentFieldChanged -> state.copy(showCommentField = event.showCommentField)
        is CourierEvent.Loaded -> state.copy(
            isLoading = false,
            deliveryGroupTariff = event.deliveryGroupTariff,
            dateToTimeIntervalsMap = event.dateToTimeIntervalsMap,
            selectedDate = event.selectedDate,
            selectedTimeInterval = event.selectedTimeInterval,
            availableDates = event.availableDates,
            apartment = event.apartment,
            comment = event.comment,
            showCommentField = event.showCommentField,
        )
        // The address that failed stays shown with its error.
        is CourierEvent.Failed -> state.copy(isLoading = false, error = event.error, address = event.address ?: state.address)
        // A reset drops everything the courier form held.
        is CourierEvent.Refresh -> CourierState.DEFAULT
    }
}
