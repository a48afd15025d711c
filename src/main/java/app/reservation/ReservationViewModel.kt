/*
 * Keeps the reservation screen state in a MutableStateFlow and applies each ReservationEvent to it
 * as a copy through update. update retries its compare-and-set, so two events that race do not
 * overwrite each other. Each event changes only its own fields. The loading, success and error
 * flags move together through Submit, ReservationSucceeded, ErrorOccurred, Retry and Dismiss.
 */
package app.reservation

import app.ui.extensions.toSpan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import reservation.ReservationEvent
import reservation.ReservationState

class ReservationViewModel {
    /**
     * Starts from ReservationState.DEFAULT until ProductLoaded fills in the product and contact
     * fields.
     */
    val state: MutableStateFlow<ReservationState> = MutableStateFlow(ReservationState.DEFAULT)

    fun onEvent(event: ReservationEvent) {
        when (event) {
            is ReservationEvent.ProductLoaded -> state.update {
                // Loading a product sets the quantity to 1 whatever came before and fills the
                // three form fields from the event's strings through toSpan. Errors and flags keep
                // their earlier values.
                it.copy(
                    productInfo = ReservationState.ProductInfo(
                        productId = event.productId,
                        maxQuantity = event.maxQuantity,
                        currentQuantity = 1,
                        imageUrl = event.imageUrl,
                        title = event.title,
                        authors = event.authors,
                        price = event.price,
                        weight = event.weight
                    ),
                    name = event.name.toSpan(),
                    phone = event.phone.toSpan(),
                    email = event.email.toSpan()
                )
            }

            is ReservationEvent.QuantityChanged -> state.update {
                // Stores the event's quantity as given and keeps the rest of productInfo. The
                // screen's canIncrease compares this value against maxQuantity.
                it.copy(
                    productInfo = it.productInfo.copy(
                        currentQuantity = event.quantity
                    )
                )
            }

            is ReservationEvent.NameChanged -> state.update {
                // The text and its validation result arrive in one event, so the stored error is
                // the one the event computed for that text.
                it.copy(
                    name = event.name,
                    nameError = event.nameError
                )
            }

            is ReservationEvent.PhoneChanged -> state.update {
                it.copy(
                    phone = event.phone,
                    phoneError = event.phoneError
                )
            }

            is ReservationEvent.EmailChanged -> state.update {
                it.copy(
                    email = event.email,
                    emailError = event.emailError
                )
            }
            is ReservationEvent.Submit -> state.update {
                // Only loading is set here. The screen disables the fields and shows progress on
                // the button while it is true.
                it.copy(
                    isLoading = true
                )
            }

            is ReservationEvent.ReservationSucceeded -> state.update {
                // Clears loading and raises the success sheet flag; the form values stay as they
                // were.
                it.copy(
                    isLoading = false,
                    isSuccessReservationBottomSheetVisible = true
                )
            }
            is ReservationEvent.ErrorOccurred -> state.update {
                // Clears loading and stores the error, and the screen then swaps the form for the
                // error content.
                it.copy(
                    isLoading = false,
                    error = event.error
                )
            }
            // Retrying brings the form back in place of the error content.
            is ReservationEvent.Retry -> state.update { it.copy(error = null) }
            is ReservationEvent.Dismiss -> state.update {
                // Hides the success sheet. isLoading was already cleared by ReservationSucceeded.
                it.copy(
                    isSuccessReservationBottomSheetVisible = false
                )
            }
        }
    }
}
