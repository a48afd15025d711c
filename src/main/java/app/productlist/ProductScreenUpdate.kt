/*
 * Changes fed to the product screen: nothing, setting the no-auth sheet type, an error, or a fresh
 * content snapshot.
 */
package app.productlist

import app.errors.ParsedError
import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductScreenUpdate {
    object Empty : ProductScreenUpdate()

    /**
     * The type defaults to null, so the bare constructor carries no sheet type.
     */
    data class ToggleNoAuthSheet(
        val noAuthBtmSheetType: NoAuthType? = null
    ) : ProductScreenUpdate()

    data class Error(
        val parsedError: ParsedError
    ) : ProductScreenUpdate()

    /**
     * Same fields as ProductsListScreenState.Content except the sheet type and the foreign-agent
     * name, which this update does not carry.
     */
    data class NewContent(
        val title: String,
        val productsState: ProductListState<ProductCatalogStateful>,
        val isFiltersVisible: Boolean,
        val filterType: ProductFilter?,
        val additionalScreenInfo: ScreenInfo?,
    ) : ProductScreenUpdate()
}
