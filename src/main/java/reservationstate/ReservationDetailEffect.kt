/*
 * Lists the one-shot effects the reservation screen can emit, each carrying just the data its
 * handler needs.
 */
package reservationstate

import app.snackbar.SnackbarType
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs

/** One-shot effects of the reservation screen, handled by ReservationDetailFragment.handleEffect. */
sealed class ReservationDetailEffect {
    class NotificationSubscriptionResult(val enabled: Boolean) : ReservationDetailEffect()
    class NavigateToProduct(val productId: String) : ReservationDetailEffect()
    class NavigateToStatus(val statusArgs: ReservationStatusArgs) : ReservationDetailEffect()
    class ShowError(val message: String) : ReservationDetailEffect()
    /**
     * Unlike ShowError, this effect also carries a SnackbarType that chooses the snackbar's style.
     */
    class ShowSnackbar(val message: String, val type: SnackbarType) : ReservationDetailEffect()
}
