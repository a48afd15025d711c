/*
 * Fetches product data from the platform and product-card APIs and maps the DTOs to domain models.
 * The platform-scoped calls resolve the platform id from the location repository on every call. A
 * failed mapping in the suspend methods is sent to CrashReporter with the raw DTO text. For a
 * single product that failure is rethrown, while in a list only the failing item is dropped.
 * Retail availability instead returns an Rx Single that goes through the base repository's
 * apiRequestHelper and turns stores into map placemarks while starting Glide pin loads.
 */
package app.product6

import app.city.platform.LocationRepository
import app.core2.CrashReporter
import app.product.mapper.toDomain
import app.product.mapper.toProduct
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.yandex.mapkit.geometry.Point
import io.reactivex.Single
import placemark.Placemark
import points.ReservationPoints
import utils.orZero
import product.model.ProductCatalogDomain
import product.model.ProductDetailDomain
import ru.galtano.mobile.model.network.apiservices.ProductCardApiService
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class ProductRepository(
    private val appInfoProvider: RequiredHeadersProvider,
    val productCardApiService: ProductCardApiService,
    private val platformApiService: PlatformApiService,
    private val platformIdResolver: LocationRepository
) : BaseApiRepository(appInfoProvider) {

    /**
     * Only the mapping is wrapped: a network error from the fetch propagates unreported. A mapping
     * error is recorded and then rethrown unchanged by getOrThrow.
     */
    suspend fun getProductByPlatformId(productId: String): ProductDetailDomain {
        val rawProduct = platformApiService.getProductInfoByPlatformId(productId, platformIdResolver.resolvePlatformId())
        return runCatching {
            rawProduct.toProduct()
        }.onFailure { throwable ->
            val src = ProductCardDto::class.qualifiedName
            val target = ProductDetailDomain::class.qualifiedName
            CrashReporter.recordError(
                throwable,
                "Не смог преобразовать $src в $target",
                mapOf("sourceClassData" to rawProduct.toString()),
                "DomainTransform"
            )
        }.getOrThrow()
    }

    /**
     * Unlike getProductByPlatformId, a mapping failure here propagates without being recorded.
     */
    suspend fun getProductInfo(productId: String): ProductDetailDomain {
        return platformApiService.getProductInfo(productId, platformIdResolver.resolvePlatformId()).toProduct()
    }

    /**
     * This call passes no platform id. Each item is mapped on its own, so with three items where
     * one fails to map, the failure is reported and two items are returned.
     */
    suspend fun getOtherEditions(productId: String): List<ProductCatalogDomain> {
        val rawProducts = platformApiService.getProductOtherEditions(productId)
        return rawProducts.data.mapNotNull { rawProduct ->
            runCatching {
                rawProduct.toDomain()
            }.onFailure { throwable ->
                val src = rawProduct::class.qualifiedName
                val target = ProductCatalogDomain::class.qualifiedName
                CrashReporter.recordError(
                    throwable,
                    "Не смог преобразовать $src в $target",
                    mapOf("sourceClassData" to rawProduct.toString()),
                    "DomainTransform"
                )
            }.getOrNull()
        }
    }

    suspend fun searchSimilarProducts(productId: String): List<ProductCatalogDomain> {
        return platformApiService
            .getSimilar(productId.toInt(), customerCityId = platformIdResolver.resolvePlatformId())
            .data.mapNotNull { it.toDomain() }
    }

    /**
     * The shops of [locationId] that hold the product, as the reservation map's points: each
     * shop's store id, stock, coordinates, name, address, metro and pin url. The bitmap map is
     * shared with every BitmapTarget: its values stay null until Glide has loaded the pin, and each
     * pin url starts one load only. Null response data yields no shops rather than a failure.
     */
    fun getProductRetailAvailability(productId: String, locationId: String): Single<ReservationPoints> =
        productCardApiService.getProductRetailAvailability(productId, locationId, "store, store.metro")
            .apiRequestHelper()
            .map { document ->
                val bitmaps = HashMap<String, Bitmap?>()
                // When data is null this yields null, which becomes an empty list at the end.
                val placemarks = document.data?.map { dto ->
                    val store = dto.store
                    // Stores without a pin fall back to the empty url, so they share one map entry
                    // and one load.
                    val pinUrl = store?.pinImage?.url ?: ""
                    // containsKey is used because the entry stays null until the bitmap arrives. A
                    // get-based check would start the load again for every store with that url.
                    if (!bitmaps.containsKey(pinUrl)) {
                        bitmaps[pinUrl] = null
                        Glide.with(appInfoProvider.context).asBitmap().load(pinUrl).into(BitmapTarget(pinUrl, bitmaps))
                    }
                    Placemark(
                        id = store?.id ?: "",
                        pointId = dto.id ?: "",
                        quantity = dto.quantity.orZero(),
                        point = Point(
                            store?.location?.coordinates?.latitude?.toDoubleOrNull() ?: 0.0,
                            store?.location?.coordinates?.longitude?.toDoubleOrNull() ?: 0.0,
                        ),
                        info = Placemark.Info(store?.name ?: "", store?.location?.address ?: ""),
                        metroInfo = store?.metro?.let { Placemark.MetroInfo(it.name ?: "") },
                        iconUrl = pinUrl,
                    )
                }
                // The map is handed over while loads may still be running, so callers can see null
                // bitmaps.
                ReservationPoints(placemarks ?: emptyList(), bitmaps)
            }
}
