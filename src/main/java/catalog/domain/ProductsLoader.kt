package catalog.domain

import app.product4.ProductStateFactory
import basket.interactor.ProductsStateManager
import catalog.category.CategoryRepository
import favorites.SelectionState
import paging2.PagingRequestResult
import app.filter2.CatalogFilter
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
     * Fetches one page of platform products matching the query, filtered by brands, publishers and
     * stock. The default publisherIds is an empty list.
     */
    suspend fun loadPlatformProducts(
        pageNumber: Int,
        perPage: Int = 20,
        query : String,
        brandIds: List<UShort>,
        publisherIds: List<UShort> = listOf(),
        isInStock : Boolean = false,
    ) : PagingRequestResult<ProductCatalogStateful>{
        val commonResult = productsRepository.getProductsPlatform(
            PlatformProductsRequestDomain(
                pageNumber = pageNumber,
                perPage = perPage,
                publisherIds = publisherIds,
                brandIds = brandIds,
                isInStock = isInStock,
                query = query,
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
     */
    suspend fun loadTopProducts(
        pageNumber: Int,
        perPage: Int,
        brandIds: List<UShort>,
        publisherIds: List<UShort>,
        isInStock: Boolean,
    ) : PagingRequestResult<ProductCatalogStateful>{
        val topProductsResponse = productsRepository.getProductsTopPlatform(
            TopProductsRequestDomain(
                pageNumber = pageNumber,
                perPage = perPage,
                null,
                brandIds = brandIds,
                publisherIds = publisherIds,
                isInStock = isInStock,
            )
        )

        return PagingRequestResult(
            items = topProductsResponse.items.map(this::createCatalogState),
            paging = topProductsResponse.paging
        )
    }
}
