package app.product6

import app.city.platform.LocationRepository
import app.product.mapper.OtherEditionProductMapper
import app.product.mapper.ProductCardMapper
import app.product.mapper.SearchProductMapper
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import logging.recordDomainTransform
import product.model.ProductCatalogDomain
import product.model.ProductDetailDomain
import ru.galtano.mobile.model.network.apiservices.ProductCardApiService
import ru.valdalor.baseplatformnetworkmodule.model.dto.product.ProductCardDto
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class ProductRepository(
    private val appInfoProvider: RequiredHeadersProvider,
    private val productCardApiService: ProductCardApiService,
    private val platformApiService: PlatformApiService,
    private val platformIdResolver: LocationRepository
) : BaseApiRepository(appInfoProvider) {

    /**
     * A mapping failure is logged with the raw DTO text and then rethrown, so the caller still
     * gets the exception.
     */
    suspend fun getProductByPlatformId(productId: String): ProductDetailDomain {
        val rawProduct = platformApiService.getProductInfoByPlatformId(productId, platformIdResolver.resolvePlatformId())
        return runCatching {
            ProductCardMapper.toProduct(rawProduct)
        }.onFailure { throwable ->
            val src = ProductCardDto::class.qualifiedName
            val target = ProductDetailDomain::class.qualifiedName
            throwable.recordDomainTransform(
                "Не смог преобразовать $src в $target",
                mapOf("sourceClassData" to rawProduct.toString()),
                "DomainTransform"
            )
        }.getOrThrow()
    }

    /**
     * A mapping failure here propagates without being logged.
     */
    suspend fun getProductInfo(productId: String): ProductDetailDomain {
        return ProductCardMapper.toProduct(
            platformApiService.getProductInfo(productId, platformIdResolver.resolvePlatformId())
        )
    }

    /**
     * Items that fail to map are logged and dropped, so the list may be shorter than the response,
     * or empty.
     */
    suspend fun getOtherEditions(productId: String): List<ProductCatalogDomain> {
        val rawProducts = platformApiService.getProductOtherEditions(productId)
        return rawProducts.data.mapNotNull { rawProduct ->
            runCatching {
                OtherEditionProductMapper.toDomain(rawProduct)
            }.onFailure { throwable ->
                val src = ProductRepository::class.qualifiedName
                val target = ProductCatalogDomain::class.qualifiedName
                throwable.recordDomainTransform(
                    "Не смог преобразовать $src в $target",
                    mapOf("sourceClassData" to toString()),
                    "DomainTransform"
                )
            }.getOrNull()
        }
    }

    /**
     * productId must be numeric, since toInt() throws NumberFormatException otherwise. Null
     * results from the mapper are dropped.
     */
    suspend fun searchSimilarProducts(productId: String): List<ProductCatalogDomain> {
        return platformApiService
            .getSimilar(productId.toInt(), platformId = platformIdResolver.resolvePlatformId())
            .data.mapNotNull { SearchProductMapper.toDomain(it) }
    }
}
