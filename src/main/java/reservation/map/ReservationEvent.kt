/*
 * Events that change the reservation screen state, covering loading, errors, list and point
 * updates, search, receiver data and its editing, and the reserved quantity. Most carry a single
 * value, while ReservationInit bundles the starting map points, product, flow type and optional
 * completed-reservation info.
 */
package reservation.map

import androidx.compose.ui.text.input.TextFieldValue
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.errors.ParsedError
import app.reservationmap.MapFlow
import app.state4.MapPoints
import domain.PointsInfo
import java.util.ArrayList
import reservation.edit.AuthState
import reservation.edit.ReceiverEditState
import reservation.shop.ShopActionType
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

sealed class ReservationEvent {
    class ShowReservationError(val error: ShopActionType?) : ReservationEvent()
    class SearchQuery(val query: TextFieldValue) : ReservationEvent()
    class ShowError(
        val error: ParsedError
    ) : ReservationEvent()
    data object ShowLoading : ReservationEvent()
    class UpdateList(
        val items: ArrayList<Any>?

    ) : ReservationEvent()
    class ChangeVisibility(val isVisible: Boolean) : ReservationEvent()
    class UpdatePoints(
        val points: PointsInfo?,
    ) : ReservationEvent()
    data class UpdateReceiver(val receiver: AuthState) : ReservationEvent()
    data class ChangeReceiverBtmSheetVisibility(val isVisible: Boolean) : ReservationEvent()
    /**
     * flowType reuses MapEvent, so the starting state is either OnNextScreen or an OnMap with its
     * sheet settings, and quantityInfo may be null.
     */
    class ReservationInit(
        val points: MapPoints,
        val product: ProductDetailStateful,
        val flowType: MapEvent,
        val quantityInfo: MapFlow.SuitableCompletedReservation?
    ) : ReservationEvent()
    /**
     * Each receiver-field change carries the new text together with its check result, so the error
     * always arrives with the value it belongs to.
     */
    data class ChangeReceiverName(
        val name: TextFieldValue,
        val error: NameCheckError
    ) : ReservationEvent()
    data class ChangeReceiverEmail(
        val email: TextFieldValue,
        val error: EmailError
    ) : ReservationEvent()
    data class ChangeReceiverPhone(
        val phone: TextFieldValue,
        val error: PhoneError
    ) : ReservationEvent()
    /**
     * Quantity changes carry both the new count and whether the matching stepper stays enabled, so
     * that flag is settled before the event is sent.
     */
    data class IncreaseReservedQuantity(val newQuantity: Int, val isPlusEnabled: Boolean) : ReservationEvent()
    data class DecreaseReservedQuantity(val newQuantity: Int, val isMinusEnabled: Boolean) : ReservationEvent()
    data class ChangeBottomSheetLoading(val isLoading: Boolean) : ReservationEvent()
    data class SaveUserAfterEdition(val editedUser: ReceiverEditState.InProgress) : ReservationEvent()
}
