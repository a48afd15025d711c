/*
 * Bundles the callbacks that the reservation-on-map UI raises, covering quantity changes, closing,
 * reserving, authorization and receiver editing. Each callback defaults to a no-op, so callers
 * pass only the handlers they use.
 */
package reservation.map

import androidx.compose.ui.text.input.TextFieldValue
import domain.CartItemActionsRecompose
import reservation.edit.AuthState
import reservation.edit.ReceiverEditState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * Plus and minus take a position index, and plus also takes a product quantity. onReserveClick
 * needs an AuthState.Authorized, so an unauthorized value cannot be passed. Receiver fields report
 * TextFieldValue edits, and saving takes a ReceiverEditState.InProgress.
 */
data class ReservationOnMapActions(
    val onPlusClick: (position: Int, productQuantity: Int) -> Unit = { _, _ -> },
    val onMinusClick: (position: Int) -> Unit = {},
    val closeCall: () -> Unit = {},
    val onReserveClick: (
        product: ProductDetailStateful,
        point: CartItemActionsRecompose,
        auth: AuthState.Authorized,
        quantity: Int,
    ) -> Unit = { _, _, _, _ -> },
    val onAuthClick: () -> Unit = {},
    val onChangeUserClick: () -> Unit = {},
    val onReceiverNameChange: (TextFieldValue) -> Unit = {},
    val onReceiverPhoneChange: (TextFieldValue) -> Unit = {},
    val onReceiverEmailChange: (TextFieldValue) -> Unit = {},
    val onReceiverEditionDismiss: () -> Unit = {},
    val onSaveReceiverChanges: (ReceiverEditState.InProgress) -> Unit = {}
)
