/*
 * Turns a basket id into a preorder creation call, combining the delivery point's coordinates and
 * kind with the captured items and comment and the current session.
 */
package app.dispatch

import points.DeliveryPoint
import points.PointKind
import preorders.PreorderRequest
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

/** Builds the preorder request for a basket id; [product] being present marks a single-product preorder. */
class PreorderBasketMapper(
    @JvmField val interactor: CheckoutInteractor,
    @JvmField val deliveryPoint: DeliveryPoint,
    @JvmField val items: List<*>?,
    @JvmField val comment: String?,
    @JvmField val product: PreorderProduct?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val basketId = p1 as String
        val interactor = this.interactor
        val basketRepository = interactor.basketRepository
        val deliveryPoint = this.deliveryPoint
        val coordinates = deliveryPoint.coordinates
        val latitude = coordinates.latitude
        val longitude = coordinates.longitude
        val kind = deliveryPoint.kind
        // A point with no kind is sent as STANDARD.
        val resolvedKind = if (kind == null) PointKind.STANDARD else kind
        // Only whether a product is present reaches the repository, as a flag; items may be null
        // and are passed through unchanged.
        return basketRepository.createPreorder(
            PreorderRequest(basketId, latitude, longitude, items, resolvedKind, comment),
            interactor.sessionStore.getSession(),
            product != null,
        )
    }
}
