package ru.galtano.mobile.model.commonRepositories.product

import app.rx.consumers.BaseApiRepository
import product.model.ProductCatalogDomain
import utils.orZero
import app.filter2.CatalogFilter
import app.filter2.ProductFilterType
import app.user.RequiredHeadersProvider
import app.promo2.HighlightedProductsRequestDomain
import app.product6.ProductSourceHolder
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import app.city.platform.LocationRepository
import mapping.toQueryString
import schedulers.AppSchedulers
import paging2.PagingRequestResult
import paging2.PagingInfo
import app.core2.toProductsMeta
import app.product.mapper.toDomain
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

    /**
     * Filters are turned into a query string and the preset into its value here, so callers pass
     * typed objects; a null argument leaves that query parameter null.
     */
    fun getProducts(
        page: Int = 1,
        productsByPage: Int = 30,
        filters: List<CatalogFilter>? = null,
        filterPreset: ProductFilterType? = null,
        sortPreset: String? = null
    ): Single<List<ProductDto>> {
        return apiRequestHelper(
            productsApi.getProducts(
                page = page,
                productsByPage = productsByPage,
                filter = filters?.toQueryString(),
                filterPreset = filterPreset?.value,
                sortPreset = sortPreset
            )
        )
            .subscribeOn(AppSchedulers.io)
            .map { it.data as List<ProductDto> }
    }

    /**
     * Unlike the overload above, the request already holds the filter and presets as strings, so
     * they go to the API unchanged.
     */
    fun getProducts(request: ProductsRequestDomain): Single<List<ProductDto>> {
        return apiRequestHelper(
            productsApi.getProducts(
                page = request.page,
                productsByPage = request.perPage,
                filter = request.filter,
                filterPreset = request.filterPreset,
                sortPreset = request.sortPreset
            )
        )
            .subscribeOn(AppSchedulers.io)
            .map { it.data as List<ProductDto> }
    }

    /**
     * Fetches a single-item library page: emits true when that page holds any product, and false
     * when data is empty or null, since a null list counts as zero.
     */
    fun checkLibraryEmptiness(): Single<Boolean> {
        return apiRequestHelper(
            productsApi.getLibraryProducts(page = 1, productsByPage = 1, opinion = null, include = null)
        )
            .subscribeOn(AppSchedulers.io)
            .map {
                val list = it.data as List<ProductDto>?
                val count = list?.size.orZero()
                count > 0
            }
    }

    /**
     * The filter preset is always "highlight" here, whatever the request holds.
     */
    fun getHighlightedProducts(request: HighlightedProductsRequestDomain): Single<List<ProductDto>> {
        return apiRequestHelper(
            productsApi.getHighlightedProducts(
                highlightId = request.highlightId,
                page = request.page,
                productsByPage = request.perPage,
                filter = request.filter,
                filterPreset = "highlight",
                sortPreset = request.sortPreset
            )
        )
            .subscribeOn(AppSchedulers.io)
            .map { it.data as List<ProductDto> }
    }

    /**
     * The filter preset is passed as given, and no sort preset is sent, since only the total is
     * read.
     */
    fun getHighlightedProductsCount(
        highlightId: String,
        filters: List<CatalogFilter>? = null,
        filterPreset: String? = null
    ) = apiRequestHelper(
        productsApi
            .getHighlightedProducts(
                highlightId = highlightId,
                page = 1,
                productsByPage = 1,
                filter = filters?.toQueryString(),
                filterPreset = filterPreset
            )
    )
        .subscribeOn(AppSchedulers.io)
        .map {
            // Each step of the chain may be null (missing meta, failed parse, no pagination, no
            // total), and any of them yields 0.
            it.meta?.parseAs(ProductsMeta::class.java, appInfoProvider.moshi)?.pagination?.total ?: 0
        }

    /**
     * The include list asks for each item's product with its author, category, publishing house
     * and rating stats. Items without a product are dropped; each remaining product is copied with
     * a CustomerProductAttraction built from the item's productId and userRate. The emitted list
     * is null when the response data is null.
     */
    fun getLibraryProducts(
        page: Int = 1,
        productsByPage: Int = 30,
        opinion: String? = null
    ) = apiRequestHelper(
        productsApi
            .getLibraryProducts(
                page = page,
                productsByPage = productsByPage,
                opinion = opinion,
                include = "product,product.author,product.category,product.publishingHouse,product.ratingStats"
            )
    )
        .subscribeOn(AppSchedulers.io)
        .map {
            (it.data as List<ReadedItemDto>?)?.mapNotNull { dto ->
                dto.product?.copy(
                    customerAttraction = CustomerProductAttraction(
                        productId = dto.productId,
                        rate = dto.userRate
                    )
                )
            }
        }

    /**
     * Requests one product on page 1 from the platform API and returns the total from the meta, or
     * 0 when the meta or its total is missing.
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
                    filter = filters,
                    filterPreset = filterPreset
                ).requestUrl(userLocationRepository.resolvePlatformId())
            )
            .meta
            ?.toProductsMeta(appInfoProvider.moshi)
            ?.pagination?.totalProducts
            ?: 0
    }

    suspend fun getProductsPlatform(
        request: PlatformProductsRequestDomain
    ): PagingRequestResult<ProductCatalogDomain> {
        val response = platformApiService
            .getProducts(
                request.requestUrl(userLocationRepository.resolvePlatformId())
            )
        return PagingRequestResult(
            items = response.data.mapNotNull { dto ->
                dto.toDomain()
            },
            paging = response.meta
                ?.toProductsMeta(appInfoProvider.moshi)
                ?.let(PagingInfo.Companion::fromMeta)
        )
    }

    /**
     * Same mapping as getProductsPlatform, but against the top-products endpoint and with a
     * TopProductsRequestDomain building the URL.
     */
    suspend fun getProductsTopPlatform(
        request: TopProductsRequestDomain
    ): PagingRequestResult<ProductCatalogDomain> {
        val response = platformApiService
            .getProductsTop(
                request.requestUrl(userLocationRepository.resolvePlatformId())
            )
        return PagingRequestResult(
            items = response.data.mapNotNull { dto ->
                dto.toDomain()
            },
            paging = response.meta
                ?.toProductsMeta(appInfoProvider.moshi)
                ?.let(PagingInfo.Companion::fromMeta)
        )
    }

    fun getRecommendationProducts(
        perPage: Int
    ): Single<List<ProductCatalogDomain>> {
        // Recommendations are based on the five most recently viewed products
        val request = rxSingle(EmptyCoroutineContext) {
            platformApiService.getRecommendations(
                perPage = perPage,
                viewedProductIds = productHistoryRepository.settings.getAllProductHistory().take(5).mapNotNull {
                    // take(5) runs before the null ids are removed, so five history entries with
                    // two null ids send only three ids.
                    it.chgProductId
                }
            )
                .data
                .mapNotNull { dto ->
                    dto.toDomain()
                }
        }
        // rxSingle does not start the coroutine until the Single is subscribed, so the history
        // read and the request run once per subscription.
        return apiRequestHelper(single = request).subscribeOn(AppSchedulers.io)
    }
}
