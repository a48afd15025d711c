/*
 * Bundles the callbacks for reserving on the map: changing the quantity, closing, reserving,
 * signing in, switching user, and editing or saving the receiver's name, phone and email.
 */
package reservation.map

import a1.E_2
import domain.CartItemActionsRecompose
import reservation.edit.AuthState
import reservation.edit.ReceiverEditState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * Every callback defaults to a no-op, so a caller sets only the handlers it needs. onReserveClick
 * receives the receiver already typed as AuthState.Authorized, along with the quantity.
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
    val onReceiverNameChange: (E_2) -> Unit = {},
    val onReceiverPhoneChange: (E_2) -> Unit = {},
    val onReceiverEmailChange: (E_2) -> Unit = {},
    val onReceiverEditionDismiss: () -> Unit = {},
    val onSaveReceiverChanges: (ReceiverEditState.InProgress) -> Unit = {}
)
