/*
 * Holds the similar-products screen data for one bkProductId: the optional detail, a paged catalog
 * list, a loading flag, an optional init error and an optional auth prompt type.
 */
package app.product.state

import app.errors.ParsedError
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

/**
 * As a data class it compares field by field, unlike ProductState's plain classes, and copy can
 * change one field at a time.
 */
data class SimilarProductsState(
    val bkProductId: String,
    val isLoading: Boolean,
    val initError: ParsedError?,
    val product: ProductDetailStateful?,
    val productsPaging: PagingState<ProductCatalogStateful>,
    val noAuthType: NoAuthType?
) {
    companion object {
        // Initial state: no product yet, loading in progress
        val EMPTY = SimilarProductsState(
            bkProductId = "",
            isLoading = true,
            initError = null,
            product = null,
            productsPaging = PagingState.Empty,
            noAuthType = null
        )
    }
}
