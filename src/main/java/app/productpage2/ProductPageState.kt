/*
 * An immutable snapshot of the product page. Products outside constructor blocks go through
 * paging, while constructor block products sit in a map keyed by block. isAvailable is a property
 * initializer, so each construction, including copy(), computes it again from the selection.
 */
package app.productpage2

import app.pages.model.PageSelection
import paging2.PagingState
import app.errors.ParsedError
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

data class ProductPageState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val pageSelection: PageSelection,
    val nonConstructorPaging: PagingState<ProductDomain>,
    val noAuthBtmSheetType: NoAuthType?,
    val constructorBlocksProductMap: Map<String, List<ProductDomain>>
) {
    // True only when the selection's status explicitly marks it as a constructor page
    val isAvailable: Boolean = pageSelection.status?.isPageConstructor == true

    /**
     * EMPTY is one shared initial value with nothing loading, no error, empty paging, no bottom
     * sheet and no constructor products.
     */
    companion object {
        @JvmField
        val EMPTY = ProductPageState(
            false,
            null,
            PageSelection("", null, null, null, null, null, null, null),
            PagingState.Empty,
            null,
            emptyMap()
        )
    }
}
