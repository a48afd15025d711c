/*
 * Loads dashboard banners and product catalog lists for the app from the dashboard and platform
 * API services. The three top-product loaders differ only in the ProductFilter they use. Each one
 * turns that filter into blocks, builds the request URL with the platform id from
 * LocationRepository, and maps every returned DTO to the domain type one by one. Every product
 * loader turns a failure into a logged error and an empty list, but it rethrows coroutine
 * cancellation. The banner loader has no handling of its own, so its errors reach the caller.
 */
package app.product3

import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.dashboard.model.DomainBanner
import app.product.mapper.toDomain
import app.product6.ProductSourceHolder
import app.productlist.ProductFilter
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger as Logger2
import mapping.toBlocks
import product.model.ProductCatalogDomain
import ru.galtano.mobile.model.commonRepositories.product.TopProductsRequestDomain
import ru.galtano.mobile.model.network.apiservices.DashboardApiService
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class ProductRemoteDataSource(
    appInfoProvider: RequiredHeadersProvider,
    private val platformApiService: PlatformApiService,
    private val dashboardApiService: DashboardApiService,
    private val locationRepository: LocationRepository,
    private val productSourceHolder: ProductSourceHolder
) : BaseApiRepository(appInfoProvider) {

    suspend fun loadDashboardBanners(): List<DomainBanner> = dashboardApiService
        .getDashboardBanners()
        .map {
            // A banner with no images gets an empty image string rather than failing, and only the
            // first image is kept.
            DomainBanner(
                image = it.images.firstOrNull()?.src ?: "",
                url = it.url,
                title = it.name,
                id = it.id
            )
        }

    suspend fun loadBestsellers(): List<ProductCatalogDomain> = try {
        platformApiService.getProductsTop(
            TopProductsRequestDomain(
                filters = ProductFilter.Hits.getFilters().toBlocks()
            ).requestUrl(locationRepository.resolvePlatformId())
        ).data.mapNotNull { dto ->
            // Products that fail to convert are reported and skipped.
            runCatching { dto.toDomain() }
                .onFailure {
                    // Sends the exception with a message naming the source and target classes, the
                    // DTO's text under "sourceClassData", and the "DomainTransform" category, so
                    // one bad product never empties the whole list.
                    CrashReporter.recordError(
                        it,
                        "Не смог преобразовать ${dto::class.qualifiedName} в ${ProductCatalogDomain::class.qualifiedName}",
                        mapOf("sourceClassData" to dto.toString()),
                        "DomainTransform"
                    )
                }
                .getOrNull()
        }
    } catch (e: Throwable) {
        // CancellationException is a Throwable, so without this rethrow a cancelled coroutine
        // would quietly return an empty list instead of stopping.
        if (e is CancellationException) throw e
        // Any other failure, such as a network error or platform id lookup, is only logged, and
        // callers see an empty list.
        Logger2.e(e)
        emptyList()
    }

    suspend fun loadNewArrivals(): List<ProductCatalogDomain> = try {
        platformApiService.getProductsTop(
            TopProductsRequestDomain(
                filters = ProductFilter.NewBooks.getFilters().toBlocks()
            ).requestUrl(locationRepository.resolvePlatformId())
        ).data.mapNotNull { dto ->
            // Products that fail to convert are reported and skipped.
            runCatching { dto.toDomain() }
                .onFailure {
                    CrashReporter.recordError(
                        it,
                        "Не смог преобразовать ${dto::class.qualifiedName} в ${ProductCatalogDomain::class.qualifiedName}",
                        mapOf("sourceClassData" to dto.toString()),
                        "DomainTransform"
                    )
                }
                .getOrNull()
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Logger2.e(e)
        emptyList()
    }

    suspend fun loadDiscountedProducts(): List<ProductCatalogDomain> = try {
        platformApiService.getProductsTop(
            TopProductsRequestDomain(
                filters = ProductFilter.Preorder.getFilters().toBlocks()
            ).requestUrl(locationRepository.resolvePlatformId())
        ).data.mapNotNull { dto ->
            // Products that fail to convert are reported and skipped.
            runCatching { dto.toDomain() }
                .onFailure {
                    CrashReporter.recordError(
                        it,
                        "Не смог преобразовать ${dto::class.qualifiedName} в ${ProductCatalogDomain::class.qualifiedName}",
                        mapOf("sourceClassData" to dto.toString()),
                        "DomainTransform"
                    )
                }
                .getOrNull()
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Logger2.e(e)
        emptyList()
    }

    suspend fun loadRecommendations(): List<ProductCatalogDomain> = try {
        platformApiService.getRecommendations(
            perPage = 25,
            viewedProductIds = productSourceHolder.settings.getAllProductHistory().take(5).mapNotNull { it.chgProductId }
        ).data.mapNotNull { it.toDomain() }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Logger2.e(e)
        emptyList()
    }
}
