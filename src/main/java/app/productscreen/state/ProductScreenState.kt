/*
 * Immutable snapshot of a product screen: loading and error flags, the loaded page, login status,
 * product lists keyed by string, and the showcase list state. EMPTY is the starting value, and two
 * lookups pull an image and a showcase block out of the page.
 */
package app.productscreen.state

import app.errors.ParsedError
import app.page.ConstructorPage
import app.page.Page
import picture.ImageSourceKind
import picture.PictureResizable
import app.productlist2.ProductListState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

data class ProductScreenState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val page: Page,
    val isUserLoggedIn: Boolean,
    val project: Int,
    val shelvesProductsMap: Map<String, List<ProductCatalogStateful>>,
    val productsBlockMap: Map<String, List<ProductCatalogStateful>>,
    val showcaseProductsState: ProductListState<ProductCatalogStateful>,
    val noAuthBtmSheetStatus: NoAuthType?,
) {
    companion object {
        /**
         * Starting state with nothing loaded: no error, an empty page and maps, a default showcase
         * list and no sheet.
         */
        val EMPTY = ProductScreenState(
            isLoading = false,
            error = null,
            page = Page.EMPTY,
            isUserLoggedIn = false,
            project = 0,
            shelvesProductsMap = emptyMap(),
            productsBlockMap = emptyMap(),
            showcaseProductsState = ProductListState(),
            noAuthBtmSheetStatus = null,
        )
    }

    /**
     * Finds the first page file whose id equals hash and wraps its path as a picture; it returns
     * null when no file matches.
     */
    fun findProductChange(hash: String): PictureResizable? =
        page.files.find {
            it.id == hash
        }?.path?.let { value ->
            PictureResizable(
                id = value.hashCode().toString(),
                url = value,
                cdn = ImageSourceKind.CHG
            )
        }

    /**
     * Only the first Showcase counts; null when the page has none.
     */
    fun findOfferBlock(): ConstructorPage.Showcase? =
        page.blocks.filterIsInstance<ConstructorPage.Showcase>().firstOrNull()


}
