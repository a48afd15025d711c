package app.pageselection

import app.product4.ProductStateFactory
import app.pageselection2.PageSelectionDataSource
import basket.interactor.ProductsStateManager
import favorites.SelectionState
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Turns repository product DTOs into ProductDomain through the inherited fromDto. The managers
 * passed here go up to ProductStateFactory.
 */
class ProductPageLoader(
    val repository: PageSelectionDataSource,
    productsStateManager: ProductsStateManager,
    productBookmarksManager: SelectionState
) : ProductStateFactory(
    productsStateManager,
    productBookmarksManager
) {

    suspend fun fetchProductPage(
        panelId: String,
        page: Int,
        pageSize: Int
    ): List<ProductDomain> {
        // The result keeps the repository's order, with exactly one ProductDomain per DTO.
        return repository.getPageSelectionProducts(panelId, page, pageSize).map { fromDto(it) }
    }

    suspend fun fetchProductsByQuery(
        moduleId: String,
        query: String
    ): List<ProductDomain> {
        return repository.loadConstructorBlockProducts(moduleId, query).map { fromDto(it) }
    }
}
