package ru.galtano.mobile.model.commonRepositories.product

import app.rx.consumers.BaseApiRepository
import product.model.ProductCatalogDomain
import utils.orZero
import app.filter2.CatalogFilter
import app.filter2.ProductFilterType
import app.user.RequiredHeadersProvider
import app.promo2.HighlightedProductsRequest
import app.product6.ProductSourceHolder
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import app.city.platform.LocationRepository
import mapping.FilterMappers
import paging2.PagingRequestResult
import pagingmeta.PagingMapper
import app.core2.toProductsMeta
import app.product.mapper.SearchProductMapper
import ru.galtano.mobile.model.network.apiservices.ProductsApiService
import ru.galtano.mobile.model.remoteDataModels.library.ReadedItemDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductsMeta
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttraction
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService
import kotlin.coroutines.EmptyCoroutineContext

class ProductsRepository(
    private val productsApi: ProductsApiService,
    private val appInfoProvider: RequiredHeadersProvider,
    private val platformApiService: PlatformApiService,
    private val userLocationRepository: LocationRepository,
    private val productHistoryRepository: ProductSourceHolder
) : BaseApiRepository(appInfoProvider) {

    fun getProducts(
        page: Int = 1,
        productsByPage: Int = 30,
        filters: List<CatalogFilter>? = null,
        filterPreset: ProductFilterType? = null,
        sortPreset: String? = null
    ): Single<List<ProductDto>> {
        return apiRequestHelper(
            productsApi.getProductsWithDefaults(
                page = page,
                perPage = productsByPage,
                filters = filters?.let { FilterMappers.toQueryString(it) },
                filtersPreset = filterPreset?.value,
                sortPreset = sortPreset
            )
        )
            .j(Cd.a_2.b)
            .map { it.data as List<ProductDto> }
    }

    /**
     * Unlike the list-based overload, the filter arrives as a ready query string and is passed
     * through unmapped.
     */
    fun getProducts(request: ProductsRequestDomain): Single<List<ProductDto>> {
        return apiRequestHelper(
            productsApi.getProductsWithDefaults(
                page = request.page,
                perPage = request.perPage,
                filters = request.filter,
                filtersPreset = request.filterPreset,
                sortPreset = request.sortPreset
            )
        )
            .j(Cd.a_2.b)
            .map { it.data as List<ProductDto> }
    }

    /**
     * Only the first page with a single item is requested, because the answer depends only on
     * whether any item exists. A missing data list counts as empty and gives false.
     */
    fun checkLibraryEmptiness(): Single<Boolean> {
        return apiRequestHelper(
            productsApi.getLibraryProducts(page = 1, perPage = 1, opinion = null, include = null)
        )
            .j(Cd.a_2.b)
            .map {
                val list = it.data as List<ProductDto>?
                val count = list?.size.orZero()
                count > 0
            }
    }

    /**
     * The filters preset is always "highlight" here, whatever preset the request might carry.
     */
    fun getHighlightedProducts(request: HighlightedProductsRequest): Single<List<ProductDto>> {
        return apiRequestHelper(
            productsApi.getHighlightedProductsWithDefaults(
                highlightId = request.highlightId,
                page = request.page,
                perPage = request.perPage,
                filters = request.filter,
                filtersPreset = "highlight",
                sortPreset = request.sortPreset
            )
        )
            .j(Cd.a_2.b)
            .map { it.data as List<ProductDto> }
    }

    /**
     * perPage is 1 because only the pagination total from meta is read, not the items.
     */
    fun getHighlightedProductsCount(
        highlightId: String,
        filters: List<CatalogFilter>? = null,
        filterPreset: String? = null
    ) = apiRequestHelper(
        productsApi
            .getHighlightedProductsWithDefaults(
                highlightId = highlightId,
                page = 1,
                perPage = 1,
                filters = filters?.let { FilterMappers.toQueryString(it) },
                filtersPreset = filterPreset
            )
    )
        .j(Cd.a_2.b)
        .map {
            // Returns 0 when meta is absent or has no pagination, so a failed meta parse looks the
            // same as no matches.
            it.meta?.parseAs(ProductsMeta::class.java, appInfoProvider.moshi)?.pagination?.total ?: 0
        }

    /**
     * Library entries without a product are dropped. Each kept product is copied with the entry's
     * productId and userRate attached as customerProductAttraction. The result is null when the
     * response has no data.
     */
    fun getLibraryProducts(
        page: Int = 1,
        productsByPage: Int = 30,
        opinion: String? = null
    ) = apiRequestHelper(
        productsApi
            .getLibraryProducts(
                page = page,
                perPage = productsByPage,
                opinion = opinion,
                include = "product,product.author,product.category,product.publishingHouse,product.ratingStats"
            )
    )
        .j(Cd.a_2.b)
        .map {
            (it.data as List<ReadedItemDto>?)?.mapNotNull { dto ->
                dto.product?.copy(
                    customerProductAttraction = CustomerProductAttraction(
                        productId = dto.productId,
                        userRate = dto.userRate
                    )
                )
            }
        }

    /**
     * Uses the same single-item request as the highlighted count, reading totalProducts and
     * falling back to 0 when meta or pagination is missing.
     */
    suspend fun getPlatformFilteredProductsCount(
        filters: List<CatalogFilter> = emptyList(),
        filterPreset: String? = null
    ): Int {
        return platformApiService
            .getProducts(
                PlatformProductsRequestDomain(
                    page = 1,
                    perPage = 1,
                    filters = filters,
                    filtersPreset = filterPreset
                ).requestUrl(userLocationRepository.resolvePlatformId())
            )
            .meta
            ?.toProductsMeta(appInfoProvider.moshi)
            ?.pagination?.totalProducts
            ?: 0
    }

    /**
     * The platform id is resolved again on every call, so a location change applies to the next
     * page request.
     */
    suspend fun getProductsPlatform(
        request: PlatformProductsRequestDomain
    ): PagingRequestResult<ProductCatalogDomain> {
        val response = platformApiService
            .getProducts(
                request.requestUrl(userLocationRepository.resolvePlatformId())
            )
        // Items the mapper turns into null are dropped, so data can be shorter than the page size.
        // pagingInfo is null when meta is absent.
        return PagingRequestResult(
            data = response.data.mapNotNull { dto ->
                SearchProductMapper.toDomain(dto)
            },
            pagingInfo = response.meta
                ?.toProductsMeta(appInfoProvider.moshi)
                ?.let(PagingMapper::toPagingInfo)
        )
    }

    suspend fun getProductsTopPlatform(
        request: TopProductsRequestDomain
    ): PagingRequestResult<ProductCatalogDomain> {
        val response = platformApiService
            .getProductsTop(
                request.requestUrl(userLocationRepository.resolvePlatformId())
            )
        return PagingRequestResult(
            data = response.data.mapNotNull { dto ->
                SearchProductMapper.toDomain(dto)
            },
            pagingInfo = response.meta
                ?.toProductsMeta(appInfoProvider.moshi)
                ?.let(PagingMapper::toPagingInfo)
        )
    }

    fun getRecommendationProducts(
        perPage: Int
    ): Single<List<ProductCatalogDomain>> {
        // Recommendations are based on the five most recently viewed products
        val request = rxSingle(EmptyCoroutineContext) {
            // rxSingle starts the coroutine only on subscription, so the history is read then, not
            // when this method is called.
            platformApiService.getRecommendations(
                perPage = perPage,
                productId = productHistoryRepository.dao.getAll().take(5).mapNotNull {
                    // Entries with a null chgProductId are skipped, so fewer than five ids may be
                    // sent.
                    it.chgProductId
                }
            )
                .data
                .mapNotNull { dto ->
                    SearchProductMapper.toDomain(dto)
                }
        }
        return apiRequestHelper(single = request).j(Cd.a_2.b)
    }
}
