package app.pageselection

import app.product4.ProductStateFactory
import app.pageselection2.PageSelectionDataSource
import basket.interactor.ProductsStateManager
import favorites.SelectionState

/**
 * Turns repository product DTOs into ProductUiState through the inherited fromDto. The managers
 * passed here go up to ProductStateFactory.
 */
class ProductPageLoader(
    private val repository: PageSelectionDataSource,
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
    ): List<ProductUiState> {
        // The result keeps the repository's order, with exactly one ProductUiState per DTO.
        return repository.getPageSelectionProducts(panelId, page, pageSize).map { fromDto(it) }
    }

    suspend fun fetchProductsByQuery(
        moduleId: String,
        query: String
    ): List<ProductUiState> {
        return repository.loadConstructorBlockProducts(moduleId, query).map { fromDto(it) }
    }
}
