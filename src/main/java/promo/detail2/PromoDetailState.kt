package promo.detail2

import app.errors.ParsedError
import app.productlist2.ProductListState
import app.promo2.PromoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

/**
 * The promo detail screen state that product.ProductStateHolder keeps: loading flag, load error,
 * the promo, its paged products and the auth sheet type (the fields ProductEffect writes).
 */
data class PromoDetailState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val promoDomain: PromoDomain?,
    val productListState: ProductListState<ProductDomain>,
    val noAuthType: NoAuthType?,
) {
    companion object {
        /** Loading, with no promo, no error, a default ProductListState and no sheet type. */
        val EMPTY = PromoDetailState(
            isLoading = true,
            error = null,
            promoDomain = null,
            productListState = ProductListState(),
            noAuthType = null,
        )
    }
}
