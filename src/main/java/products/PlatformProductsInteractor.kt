/*
 * Loads one page of platform products from the repository and turns each into a catalog item with
 * state, using createCatalogState inherited from ProductStateFactory, which is built from the
 * given state and favorites managers. Paging info passes through unchanged, so only the items list
 * is transformed.
 */
package products

import app.product4.ProductStateFactory
import app.repository.PlatformInfoRepository
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import paging2.PagingRequestResult
import ru.galtano.mobile.model.commonRepositories.product.PlatformProductsRequestDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository

class PlatformProductsInteractor(
    val productsRepository: ProductsRepository,
    val listingSource: PlatformInfoRepository,

    productsStateManager: ProductsStateManager,
    favoriteManager: SelectionState
) : ProductStateFactory(productsStateManager, favoriteManager) {

    suspend fun loadProducts(domain: PlatformProductsRequestDomain): PagingRequestResult<ProductCatalogStateful> {
        val result = productsRepository.getProductsPlatform(domain).let {
            // Items keep the repository order, and an empty page yields an empty list with the
            // same paging.
            PagingRequestResult(
                items = it.items.map { product ->
                    createCatalogState(product)
                },
                paging = it.paging
            )
        }
        return result
    }
}
