/*
 * Describes where a checkout starts, either a basket or a single preordered product, each with a
 * location. toCheckoutFrom turns it into the matching CheckoutFrom payload. Basket sends only its
 * id, and Preorder sends the product id, quantity and applied coupon.
 */
package app.checkout.state

import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.model.remoteDataModels.checkout.common.CheckoutFrom
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

sealed class CheckoutSource {
    abstract val location: LocationDomain

    abstract fun toCheckoutFrom(): CheckoutFrom

    data class Basket(
        val basketId: String,
        override val location: LocationDomain
    ) : CheckoutSource() {
        override fun toCheckoutFrom(): CheckoutFrom = CheckoutFrom.Basket(
            payload = CheckoutFrom.Basket.BasketPayload(basketId = basketId)
        )
    }

    data class Preorder(
        val preorderProduct: PreorderProduct,
        override val location: LocationDomain
    ) : CheckoutSource() {
        /**
         * productId is converted with toInt before it goes into the product payload.
         */
        override fun toCheckoutFrom(): CheckoutFrom = CheckoutFrom.Product(
            payload = CheckoutFrom.Product.ProductPayload(
                productId = preorderProduct.productId.toInt(),
                quantity = preorderProduct.quantity,
                coupon = preorderProduct.appliedCoupon
            )
        )
    }
}
