package catalog.domain

import app.product4.ProductStateFactory
import basket.interactor.ProductsStateManager
import catalog.category.CategoryRepository
import favorites.SelectionState
import paging2.PagingRequestResult
import app.filter2.CatalogFilter
import app.filter2.FilterValue.MatchValue
import mapping.toFilterItem
import sort2.SortDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.PlatformProductsRequestDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.commonRepositories.product.TopProductsRequestDomain

/**
 * Loads catalog product pages and maps each item to a ProductState using the inherited factory.
 */
class ProductsLoader(
    private val productsRepository: ProductsRepository,
    val dispatcher : CategoryRepository,
    productsStateManager : ProductsStateManager,
    favoriteManager : SelectionState
) : ProductStateFactory(productsStateManager, favoriteManager)  {

    /**
     * One catalog page: offset is the page number, sort the backend sort preset, filters go into
     * the request as they are.
     */
    suspend fun loadPlatformProducts(
        offset: Int,
        limit: Int,
        sort: String?,
        filters: List<CatalogFilter>,
    ): PagingRequestResult<ProductCatalogStateful> {
        val result = productsRepository.getProductsPlatform(
            PlatformProductsRequestDomain(page = offset, perPage = limit, filter = filters, chosenSort = sort)
        )
        return PagingRequestResult(
            items = result.items.map(this::createCatalogState),
            paging = result.paging
        )
    }

    /**
     * Fetches one page of platform products: the search text goes in as one more filter, the first
     * of the sorts as the sort preset. The repository keeps no product pages, so useCache changes
     * nothing and every call asks the server.
     */
    suspend fun loadPlatformProducts(
        page: Int,
        perPage: Int = 20,
        search : String?,
        filters: List<CatalogFilter>,
        sorts: List<SortDomain>,
        useCache : Boolean,
    ) : PagingRequestResult<ProductCatalogStateful>{
        val commonResult = productsRepository.getProductsPlatform(
            PlatformProductsRequestDomain(
                page = page,
                perPage = perPage,
                filter = filters + listOfNotNull(search?.let { MatchValue("search", listOf(it)).toFilterItem() }),
                chosenSort = sorts.firstOrNull()?.backendName,
            )
        )

        // Items keep their repository order; paging is passed through unchanged.
        return PagingRequestResult(
            items = commonResult.items.map(this::createCatalogState),
            paging = commonResult.paging
        )
    }

    /**
     * Same mapping as loadPlatformProducts, but for top products, with no query and no defaults.
     * The top request has no page: it returns the first pageSize products of the top.
     */
    suspend fun loadTopProducts(
        page: Int,
        pageSize: Int,
        filters: List<CatalogFilter>,
        sorts: List<SortDomain>,
        useCache: Boolean,
    ) : PagingRequestResult<ProductCatalogStateful>{
        val topProductsResponse = productsRepository.getProductsTopPlatform(
            TopProductsRequestDomain(
                productCount = pageSize,
                sort = sorts.firstOrNull()?.backendName,
                filters = filters,
            )
        )

        return PagingRequestResult(
            items = topProductsResponse.items.map(this::createCatalogState),
            paging = topProductsResponse.paging
        )
    }
}
