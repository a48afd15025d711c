/*
 * Loads orders from the orders API and maps them to domain Order objects, choosing the V2 or
 * legacy endpoints on each call by the rocket feature flag. Every fetch asks for the related data
 * in OrdersApiService.includes, joined with commas. When one order fails to map, the failure is
 * reported to CrashReporter along with the raw DTO before the call throws. List results carry a
 * cursor built from the pagination total in the response meta, while cancelling and reward lookups
 * pass straight through to the API.
 */
package orders.repository

import app.core2.CrashReporter
import app.order.mapping.toOrder
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import feature.flags.RocketFlag
import ru.galtano.mobile.model.network.apiservices.OrdersApiService
import ru.galtano.mobile.model.remoteDataModels.orders.OrderDto
import ru.galtano.mobile.model.remoteDataModels.orders.OrderRewardDto
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import suggestion.Order
import suggestion.PagedResult
import suggestion.SearchParams

/**
 * appInfoProvider is also handed to the base class and supplies the Moshi instance used to parse
 * list metadata.
 */
class OrderRepositoryImpl(
    private val appInfoProvider: RequiredHeadersProvider, private val ordersApi: OrdersApiService, private val rocketFeatureFlag: RocketFlag
) : BaseApiRepository(appInfoProvider) {

    suspend fun fetchOrder(orderId: String): Order {
        val isRocketEnabled = rocketFeatureFlag.isEnabled()
        val response = if (isRocketEnabled) {
            ordersApi.getOrderV2(orderId, OrdersApiService.includes.joinToString(","))
        } else {
            ordersApi.getOrder(orderId, OrdersApiService.includes.joinToString(","))
        }
        // A mapping failure is logged with the DTO's string form as context, and getOrNull()!!
        // then throws a NullPointerException, so callers never receive a null Order.
        return runCatching { response.data.toOrder(rocketFeatureFlag.isEnabled()) }
            .onFailure {
                CrashReporter.recordError(
                    it,
                    "Не смог преобразовать ${OrderDto::class.qualifiedName} в ${Order::class.qualifiedName}",
                    mapOf("sourceClassData" to response.data.toString()),
                    tag = "DomainTransform"
                )
            }
            .getOrNull()!!
    }

    suspend fun fetchOrders(searchParams: SearchParams): PagedResult {
        val isRocketEnabled = rocketFeatureFlag.isEnabled()
        // The eshopCertificate relation is requested only when the search has an order set;
        // otherwise null is passed.
        val relations =
            if (searchParams.order != null) "eshopCertificate" else null
        val response = if (isRocketEnabled) {

            ordersApi.getOrdersListV2(
                OrdersApiService.includes.joinToString(",")
                , relations
                , searchParams.filter.query
                , page = searchParams.page
                , perPage = searchParams.limit
            )
        } else {
            ordersApi.getOrdersList(
                OrdersApiService.includes.joinToString(",")
                , relations
                , searchParams.filter.query
                , page = searchParams.page
                , perPage = searchParams.limit
            )
        }
        val meta = response.meta?.parseAs(Meta::class.java, appInfoProvider.moshi)
        // A missing data list yields an empty page rather than an error.
        val orders = response.data?.map { it.toOrder(rocketFeatureFlag.isEnabled()) } ?: listOf()
        // total pages are read but not used
        meta?.pagination?.totalPages
        // The cursor holds the total item count, or 0 when the meta or its pagination is absent.
        return PagedResult(
            orders,
            PagedResult.Cursor(meta?.pagination?.total ?: 0)
        )
    }

    /** Cancels the order; the backend keeps [cancelReason] with it. */
    suspend fun cancelOrder(orderId: String, cancelReason: String?) {
        // A null reason is sent as an empty string.
        ordersApi.cancelOrder(orderId, cancelReason.orEmpty())
    }

    suspend fun fetchRewardAmount(orderId: String): Double {
        val amount: OrderRewardDto? = ordersApi.getRewardForOrder(orderId)
        // No reward (or no amount) counts as zero points.
        return amount?.amount ?: 0.0
    }
}
