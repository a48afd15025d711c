/*
 * Basket events as a sealed hierarchy, so a `when` over them can cover every case without else.
 */
package app.basket.events

import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs

sealed class BasketEvent {
    /**
     * One shared instance, since it carries no data.
     */
    data object TransferToBasket : BasketEvent()
    data class NavigateToReservation(val args: ReservationArgs) : BasketEvent()
    data class CaptchaTokenReceived(val token: String) : BasketEvent()
    data class ErrorSnack(val text: String): BasketEvent()
}
