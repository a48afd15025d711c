package app.products2

import app.product4.ProductStateFactory
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import paging2.PagingRequestResult
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

/**
 * The library list's source: the products repository, plus basket and bookmark states applied to
 * each loaded product.
 */
class ProductsStateHolder(
    val productsRepository: ProductsRepository,
    productsStateManager: ProductsStateManager,
    favoriteManager: SelectionState,
) : ProductStateFactory(productsStateManager, favoriteManager) {

    /** A missing list is an empty page; the response carries no paging, so the size decides the end. */
    fun mapLibraryProducts(products: List<ProductDto>?): PagingRequestResult<ProductDomain> =
        PagingRequestResult(products.orEmpty().map { fromDto(it) }, null)
}
