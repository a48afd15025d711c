package reservation.map

import domain.CartItemActionsRecompose
import reservation.edit.AuthState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

// Forwards the authorized receiver to the reserve action with the captured product, point and position.
class ReserveClickAdapter(
    val actions: ReservationOnMapActions,
    val product: ProductDetailStateful,
    val point: CartItemActionsRecompose,
    val position: Int,
) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        // Throws ClassCastException unless the receiver is AuthState.Authorized.
        actions.onReserveClick(product, point, receiver as AuthState.Authorized, position)
    }
}
