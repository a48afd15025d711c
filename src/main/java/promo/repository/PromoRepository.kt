/*
 * Loads promotions from two network services and maps the responses into domain or model types for
 * callers. Constructor promotions come from the platform service: their pagination meta is rebuilt
 * through Moshi, and items that fail conversion are logged and dropped. Promo sales, by id or by
 * page, come from the promo service. Each call is a suspend function that keeps no state beyond
 * the two services.
 */
package promo.repository

import app.orders.OrdersResponse
import app.mapper3.toDomain
import app.mapping.toPromoDomain
import app.mapping.toPromoModel
import app.core2.CrashReporter
import app.promo2.PromoCard
import app.promo2.PromoItemsWithTotal
import app.promo2.PromoDomain
import app.promo2.PromoModel
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.galtano.mobile.model.network.apiservices.PromoApiService
import ru.galtano.mobile.model.remoteDataModels.promo.PromoDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.common.MetaWithPagination
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class PromoRepository(
    private val promoApi: PromoApiService,
    private val platformApi: PlatformApiService,
    appInfoProvider: RequiredHeadersProvider,
) : BaseApiRepository(appInfoProvider) {

    suspend fun fetchConstructorPromotions(
        constructorId: Int,
        page: Int,
        perPage: Int,
        sort: String?,
    ): OrdersResponse {
        val response =
            platformApi.getConstructorPromotions(constructorId, page, perPage, sort)
        val meta = response.meta

        // The meta members are written back to JSON as a string-keyed map and read again as
        // MetaWithPagination, so a null meta leaves metaObject null.
        val metaObject = meta?.let {
            val moshi = Moshi.Builder().build()
            val adapter = moshi.adapter<Any>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            )
            val json = adapter.toJson(it.members)
            moshi.adapter(MetaWithPagination::class.java).fromJson(json)
        }

        // Each item is converted on its own: an exception is reported with the item's text under
        // the "DomainTransform" tag and that item is skipped, so one bad record does not fail the
        // whole page.
        val list: List<PromoCard> = response.data.mapNotNull { item ->
            runCatching { item.toDomain() }.onFailure {
                CrashReporter.recordError(
                    it,
                    message = "Не смог преобразовать ${item::class.qualifiedName} в ${PromoCard::class.qualifiedName}",
                    mapOf("sourceClassData" to item.toString()),
                    "DomainTransform"
                )
            }.getOrNull()
        }

        return OrdersResponse(
            items = list,
            total = metaObject?.pagination?.total ?: 1,
        )
    }

    /** The promo of the promo detail screen. */
    suspend fun getPromo(id: String): PromoDomain = promoApi.getPromoSaleById(id).data.toPromoDomain()

    /**
     * Makes the same request as getPromo but maps the data to PromoModel instead of PromoDomain.
     */
    suspend fun fetchPromoSale(id: String): PromoModel {
        val response = promoApi.getPromoSaleById(id)
        return response.data.toPromoModel()
    }

    suspend fun fetchPromoSaleList(page: Int, pageSize: Int): PromoItemsWithTotal {
        val response = promoApi.getPromoSaleList(page, pageSize, true)
        val meta = response.meta?.parse(MetaWithPagination::class.java, null)
        val list = response.data.map { it.toPromoModel() }
        // The mapped list is copied into an ArrayList, and the page count falls back to 1 when
        // meta or pagination is missing.
        return PromoItemsWithTotal(ArrayList(list), meta?.pagination?.totalPages ?: 1)
    }
}
