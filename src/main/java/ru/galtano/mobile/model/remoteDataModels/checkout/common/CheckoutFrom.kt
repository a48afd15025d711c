/*
 * Models where a checkout starts as a sealed hierarchy: each subclass passes its own fixed
 * strategy string to the base constructor and wraps a payload object, so the case is chosen by
 * which subclass is built, never by setting strategy directly.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.network.nullsjsonfactory.field.SerializeNullField

/**
 * Откуда идет оформление заказа:
 *  - из корзины,
 *  - одного товара
 */
@JsonClass(generateAdapter = true)
sealed class CheckoutFrom(
    @Json(name = "strategy")
    val strategy: String,
) {
    /**
     * Always carries strategy basket; the basket id inside may be null.
     */
    @JsonClass(generateAdapter = true)
    class Basket(
        @Json(name = "payload")
        val payload: BasketPayload,
    ) : CheckoutFrom(strategy = "basket") {
        @JsonClass(generateAdapter = true)
        class BasketPayload(
            @Json(name = "basketId")
            val basketId: String?,
        )
    }

    @JsonClass(generateAdapter = true)
    class Product(
        @Json(name = "payload")
        val payload: ProductPayload,
    ) : CheckoutFrom(strategy = "product") {
        /**
         * All three fields may be null; only coupon adds the SerializeNullField qualifier to its
         * adapter lookup.
         */
        @JsonClass(generateAdapter = true)
        class ProductPayload(
            @Json(name = "productId")
            val productId: Int?,
            @Json(name = "quantity")
            val quantity: Int?,
            @Json(name = "coupon")
            @SerializeNullField
            val coupon: String?,
        )
    }
}
