/*
 * Loaded order details for the ZenriMex screen, delivered through the OrderLoaded event.
 */
package zenrimex

import app.checkout3.DeliveryMethod
import suggestion.Order

data class ZenriMexData(
    val order: Order,
    val isPayed: Boolean,
    val isPreorder: Boolean,
    val deliveryInfo: DeliveryInfo,
    val paymentType: DeliveryMethod,
    val products: List<ProductPreview>
) {
    /**
     * Returns a copy with only isPayed changed; all other fields are shared.
     */
    fun withPayed(isPayed: Boolean) = copy(isPayed = isPayed)

    class ProductPreview(
        val imageUrl: String,
        val count: Int
    )
}
