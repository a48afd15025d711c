/*
 * Builds the data for the product card and its related lists by fetching from the product
 * repository and wrapping the results with the inherited createDetailState and createCatalogState.
 * Suspending methods serve coroutine callers, while retail stats and availability return Rx
 * Singles, and getProductInfoAndSupplements bridges loadProductInfo into Rx. The selected city is
 * read from the location provider when a method is called, not when its Single is subscribed. Two
 * methods also push results onward: availability goes to the map points manager's
 * reservationPoints, and attraction changes update the attraction manager's shared cache and its
 * historyFlow.
 */
package app.product5

import app.city.holder.CityHolder
import app.city.platform.LocationRepository
import app.filter2.FilterValue
import utils.orZero
import app.product4.ProductStateFactory
import app.product6.ProductRepository
import app.product6.ProductSourceHolder
import basket.interactor.ProductsStateManager
import basket2.BasketRepository
import domain.BookIdentifier
import favorites.SelectionState
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import products.PlatformProductsInteractor
import mapping.toBlocks
import points.ReservationPoints
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.PlatformProductsRequestDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerAttractionType
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerProductAttractionRequestBody

class ProductInteractor(
    private val repository: ProductRepository,
    private val locationProvider: LocationRepository,
    val cacheManager: BasketRepository,
    private val customerAttractionManager: ProductCache,
    private val mapPointsManager: CityHolder,
    val productHistoryRepository: ProductSourceHolder,
    val productsRepository: ProductsRepository,
    private val catalogRepository: PlatformProductsInteractor,
    productsStateManager: ProductsStateManager,
    productBookmarksManager: SelectionState
) : ProductStateFactory(productsStateManager, productBookmarksManager) {

    /**
     * Keeps both ids of each history entry, in the order that getAllProductHistory returns them.
     */
    suspend fun loadRecentProducts(): List<BookIdentifier> {
        return productHistoryRepository.settings.getAllProductHistory()
            .map { BookIdentifier(it.productId, it.chgProductId) }
    }

    /**
     * This wraps the result the same way as loadProductInfo, but the product is looked up by its
     * platform id.
     */
    suspend fun loadProductDetails(id: String): ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful =
        createDetailState(repository.getProductByPlatformId(id))

    /** The API repository; the product card asks it for the rating. */
    val productCardRepository: ProductRepository get() = repository

    /** The product list repository; the product card asks it for recommendations. */
    val recommendationsApiService: ProductsRepository get() = productsRepository

    /** loadProductInfo as a Single, for the product card's Rx chain. */
    fun getProductInfoAndSupplements(productId: String): Single<ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful> =
        rxSingle { loadProductInfo(productId) }

    suspend fun loadProductInfo(id: String): ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful =
        createDetailState(repository.getProductInfo(id))

    suspend fun loadSimilarProducts(id: String): List<ProductCatalogStateful> =
        repository.getOtherEditions(id).map { createCatalogState(it) }

    /**
     * A missing id becomes empty and a missing number becomes zero. Any retailLocation other than
     * the two known strings, including null, maps to NOWHERE. If requireData throws inside map,
     * the Single fails with that error.
     */
    fun getProductRetailStats(productId: String): Single<ProductRetailStats> {
        val city = locationProvider.getSelectedCity()
        return repository.apiRequestHelper(
            repository.productCardApiService.getProductRetailStats(productId, city.cityCode)
        )
            .map {
                with(it.requireData()) {
                    ProductRetailStats(
                        id = (id.orEmpty()),
                        retailShopCount = (retailShopCount.orZero()),
                        minRetailPrice = (minRetailPrice.orZero()),
                        maxRetailPrice = (maxRetailPrice.orZero()),
                        retailLocation = when (retailLocation) {
                            "inCustomerCity" -> ProductRetailStats.RetailLocation.IN_CUSTOMER_CITY
                            "anywhere" -> ProductRetailStats.RetailLocation.ANYWHERE
                            else -> ProductRetailStats.RetailLocation.NOWHERE
                        }
                    )
                }
            }
    }

    /**
     * The shops of the selected city that hold the product. They are published to the map points
     * manager, whose latest points the reservation map shows; the city is read when this method is
     * called.
     */
    fun getProductRetailAvailability(productId: String): Single<ReservationPoints> {
        val city = locationProvider.getSelectedCity()
        // Points are published only on success, so a failed request leaves the previously
        // published points in place.
        return repository.getProductRetailAvailability(productId, city.cityCode)
            .doOnSuccess(mapPointsManager.reservationPoints::onNext)
    }

    suspend fun loadProductRecommendations(
        productId: String
    ): List<ProductCatalogStateful> =
        repository.searchSimilarProducts(productId)
            .map { createCatalogState(it) }

    /**
     * Only history entries that have a secondaryId are used, and when there are none, no catalog
     * request is sent.
     */
    suspend fun loadRecentlyViewedProducts(): List<ProductCatalogStateful> {
        val ids = loadRecentProducts()
            .mapNotNull { it.secondaryId }
        if (ids.isEmpty()) return emptyList()
        // Only the first page of at most 30 matches is fetched, so when there are more ids, some
        // of them may find no product.
        val request = PlatformProductsRequestDomain(
            page = 1,
            perPage = 30,
            filter = listOf(FilterValue.MatchValue("ids", ids)).toBlocks()
        )
        val resultsMap = catalogRepository
            .loadProducts(request)
            .items
            .associateBy { it.chgId }
        // The result follows history order, not response order. For example, ids [b, a, c] with a
        // response of [a, b] give [b, a]. An id with no returned product is skipped.
        return ids.mapNotNull { id -> resultsMap[id] }
    }

    suspend fun setCustomerAttraction(
        productId: String,
        attraction: CustomerAttraction?,
        type: CustomerAttractionType
    ) {
        // A null attraction or rate sends a null rate; a rate of 4 is sent as "4".
        val rating = attraction?.rate?.toString()
        // The server call runs before the cache is touched, so if it throws, the cache and
        // historyFlow stay unchanged.
        repository.productCardApiService.setCustomerProductAttraction(
            CustomerProductAttractionRequestBody(
                type = type.strVal,
                productId = productId,
                rate = rating
            )
        )
        // The shared cache is changed in place through this cast, so every holder of the same map
        // sees the new value.
        val attractions = customerAttractionManager.cache as MutableMap<String, CustomerAttraction?>
        // A null attraction is stored as a null value instead of removing the key, so it is left
        // out of the emitted list but the key stays in the map.
        attractions[productId] = attraction
        // The emitted list is a copy without null entries, so later edits to attractions do not
        // alter values already emitted.
        customerAttractionManager.historyFlow.onNext(attractions.mapNotNull { (id, value) -> value?.let { id to it } })
    }
}
