/*
 * Holds the immutable screen state for preordering one product: loading and error flags, the
 * product line with quantity and prices, promocode state, bonus totals and authorization flags.
 * DEFAULT gives a starting value that callers can change field by field with copy.
 */
package app.preorder2

import app.basket2.PromocodeState
import app.errors.ParsedError
import app.preorder.PreorderProductItemState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

data class PreorderState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val preorderProductState: PreorderProductItemState,
    val promocodeState: PromocodeState,
    val priceWithBonuses: Int,
    val earnedBonuses: Int,
    val isNotAuthorized: Boolean,
    val isNoBookmarkAuthBottomSheetVisible: Boolean,
) {
    companion object {
        /**
         * Uses ProductDetailStateful.previewObject as the item, with quantity 1, zero prices, no
         * coupon and zero bonuses.
         */
        val DEFAULT = PreorderState(
            isLoading = false,
            error = null,
            preorderProductState = PreorderProductItemState(
                item = ProductDetailStateful.previewObject,
                quantity = 1,
                isBookmarkLoading = false,
                normalPrice = 0,
                discountPrice = 0,
                appliedCoupon = null,
            ),
            promocodeState = PromocodeState(),
            priceWithBonuses = 0,
            earnedBonuses = 0,
            isNotAuthorized = false,
            isNoBookmarkAuthBottomSheetVisible = false,
        )
    }
}
