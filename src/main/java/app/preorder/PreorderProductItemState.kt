/*
 * Immutable state of one preorder product line: product, quantity, bookmark loading flag, two
 * prices and optional coupon.
 */
package app.preorder

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

data class PreorderProductItemState(
    val item: ProductDetailStateful,
    val quantity: Int,
    val isBookmarkLoading: Boolean,
    val normalPrice: Int,
    val discountPrice: Int,
    val appliedCoupon: String?
)
