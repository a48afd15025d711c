/*
 * Turns each ResultState of one reservation request into store events, one-shot effects and
 * analytics calls on the given view model. One instance is built per request, holding the product,
 * its list index, the pickup point and the authorized user. It is then passed wherever a
 * (ResultState) -> Unit callback is expected. Loading switches the bottom sheet's loading flag on,
 * and both Success and Failure switch it off before doing anything else.
 */
package app.reservationmap

import app.analytics.AnalyticsTracker
import app.core2.ResultState
import app.group.ReservedOrderDomain
import domain.ActualPoint
import reservation.edit.AuthState
import reservation.errors.ShopActionType
import reservation.map.ReservationEffect
import reservation.map.ReservationEvent
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import app.errors.ParsedError

/**
 *the function that handling result of reserve product through the map
 **/
class ReservationResultHandler(
    private val fragment: ReservationMapViewModel2,
    private val product: ProductDetailStateful,
    private val index: Int,
    private val pointInfo: ActualPoint,
    private val userData: AuthState.Authorized,
) : (ResultState) -> Unit {
    /**
     * Loading tracks the product view and turns on the sheet loading. Success turns it off,
     * navigates and tracks the reserve. Failure turns it off and shows an error.
     */
    override fun invoke(state: ResultState) {
        when (state) {
            is ResultState.Loading -> {
                AnalyticsTracker.trackProductDetail(
                    manager = fragment.appAnalyticsManager,
                    product = product,
                    index = index,
                    actualPoint = pointInfo.point
                )
                fragment.store.handleEvent(
                    ReservationEvent.ChangeBottomSheetLoading(isLoading = true)
                )
            }

            is ResultState.Success -> {
                // Requires the success value to be a ReservedOrderDomain; any other type throws
                // ClassCastException here.
                val data = state.value as ReservedOrderDomain
                fragment.store.handleEvent(
                    ReservationEvent.ChangeBottomSheetLoading(isLoading = false)
                )
                // Sent through postSingleEvents rather than the store, so navigation is delivered
                // as a one-time effect, not kept as state.
                fragment.postSingleEvents(
                    ReservationEffect.NavigateToReservationSuccessScreen(
                        reservedId = data.id,
                        mainPicUrl = product.mainPicUrl,
                        index = index,
                    )
                )

                // Uses the same data.id that was passed to the success screen, so the analytics
                // event and the navigation refer to the same reservation.
                AnalyticsTracker.trackReserve(
                    manager = fragment.appAnalyticsManager,
                    reserveId = data.id,
                    product = product,
                    index = index,
                    actualPoint = pointInfo.point,
                    isFirstOrder = userData.isFirstOrder
                )
            }

            is ResultState.Failure -> {
                fragment.store.handleEvent(
                    ReservationEvent.ChangeBottomSheetLoading(isLoading = false)
                )
                // Requires the failure to be a ParsedError; its value is the key for the lookup
                // below.
                val throwable = state.throwable as ParsedError
                // A value with no entry in byValue gives null, which falls back to the generic
                // ShowError with the whole ParsedError.
                val reservationError = ShopActionType.byValue[throwable.value]
                when (reservationError) {
                    null -> fragment.store.handleEvent(
                        ReservationEvent.ShowError(throwable)
                    )

                    else -> fragment.store.handleEvent(
                        ReservationEvent.ShowReservationError(reservationError)
                    )
                }
            }
        }
    }
}
