/*
 * Wraps a product with quantity, currency, list position and cart flag, and turns it into a
 * Firebase item Bundle. toBundle first reads product-specific fields from whichever of the two
 * product models is held. It then adds the shared list and order fields from this wrapper. The
 * companion extension maps the product's LocalProductState to the item_variant string, and the
 * cart flag decides only the BUY case.
 */
package app.analytics

import android.os.Bundle
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

data class FirebaseAnalyticsProduct(
    val product: ProductAnalyticAbstraction,
    val quantity: Int,
    val currency: String = "RUB",
    val indexPosition: Int? = null,
    val isInCart: Boolean = false
) {

    companion object {

        /**
         * The mapping covers every state with no else branch, so a new state will not compile
         * until it is mapped. ADDED_TO_CART always gives incart, while BUY gives incart only when
         * the wrapper's isInCart is true and canbuy otherwise.
         */
        fun LocalProductState.toVariantName(isInCart: Boolean) = when (this) {
            LocalProductState.PREORDER -> "preorder"
            LocalProductState.ADDED_TO_CART -> "incart"
            LocalProductState.BUY -> if (isInCart) "incart" else "canbuy"
            LocalProductState.UNAVAILABLE -> "notavailable"
            LocalProductState.WHERE_TO_BUY -> "offline"
            LocalProductState.IS_WAITING -> "cansubscribe"
            LocalProductState.WILL_WAITING -> "insubscription"
        }
    }

    fun toBundle(
        itemListName: String,
        couponName: String? = null,
        dataName: String? = null
    ): Bundle {
        // Both vals are assigned once inside the branches. stringRating is only assigned and read
        // in the ProductDomain branch.
        val discountPrice: Double
        val stringRating: String?
        val bundle = when (product) {
            is ProductStateful -> {
                val productPrice = product.discountPrice.toDouble()
                // discount_price holds the markdown amount, not the sale price. For example,
                // normal 500 and discount 400 give 100.0, while price gets 400.0.
                discountPrice = product.normalPrice.toDouble() - product.discountPrice
                Bundle().apply {
                    putString("item_id", product.analyticsProductOrsId)
                    putString("item_name", product.title)
                    putDouble("discount_price", discountPrice)
                    putString("item_brand", product.publisherName)
                    putString("item_category", product.categoryName)
                    putString("item_variant", product.state.toVariantName(isInCart))
                    putDouble("price", productPrice)
                    // The stateful model supplies its rating string ready-made, and the key is
                    // added only when that string is non-null.
                    product.firebaseProductRating?.let { putString("rating", it) }
                }
            }
            is ProductDomain -> {

                val productPrice = product.discountPrice.toDouble()
                discountPrice = product.normalPrice.toDouble() - product.discountPrice

                // A rating is reported only when the rounded average is positive and there are at
                // least 20 ratings. For example, 4.5 from 19 ratings sends no rating key, while
                // 4.5 from 20 ratings sends "4.5".
                stringRating = product.ratingStats?.let { ratingStats ->
                    when {
                        ratingStats.roundedAverage > 0.0 && ratingStats.total >= 20 ->
                            ratingStats.roundedAverage.toString()
                        else -> null
                    }
                }
                Bundle().apply {
                    putString("item_id", product.analyticsProductOrsId)
                    putString("item_name", product.title)
                    putDouble("discount_price", discountPrice)
                    putString("item_brand", product.publishingHouse)
                    putString("item_category", product.category?.code)
                    putString("item_variant", product.state.toVariantName(isInCart))
                    putDouble("price", productPrice)
                    stringRating?.let { putString("rating", it) }
                }
            }
        }


        // The shared fields are added after the branch. coupon and personal_price are put even
        // when null, so the keys exist with null values, while index is left out entirely when
        // absent.
        return bundle.apply {
            putString("coupon", couponName)
            putString("currency", currency)
            indexPosition?.let { putInt("index", it) }
            putString("item_list_name", itemListName)
            putString("personal_price", dataName)
            putInt("quantity", quantity)
        }
    }

}
