/*
 * Declares the events that change product screen state, and ProductStateHolder.handleEffect turns
 * each one into a field update. The three subclasses that override toString log their payload
 * under a fixed label.
 */
package product

import app.errors.ParsedError
import app.productlist2.ProductListState
import app.promo2.PromoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductEffect {
    data class ShowError(val error: ParsedError) : ProductEffect()
    object ShowAuthBottomSheet : ProductEffect()
    data class UpdateProductsPaging(val productListState: ProductListState<ProductDomain>) : ProductEffect() {
        override fun toString(): String {
            return "UpdateProductsPaging(productListState=$productListState)"
        }
    }

    data class UpdatePromoDetail(val promoDomain: PromoDomain) : ProductEffect() {
        override fun toString(): String {
            return "UpdatePromoDetail(promoDomain=$promoDomain)"
        }
    }

    /**
     * The default null clears the sheet, and toString prints the label
     * ChangeBookmarkAuthBottomSheetVisibility with the field named type.
     */
    data class ChangeBookmarkAuthVisibility(val bottomSheet: NoAuthType? = null) : ProductEffect() {
        override fun toString(): String {
            return "ChangeBookmarkAuthBottomSheetVisibility(type=$bottomSheet)"
        }
    }
}
