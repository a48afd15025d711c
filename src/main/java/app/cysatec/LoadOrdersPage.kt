/*
 * Fetches one page of certificate orders from the script engine and turns any failure into the
 * app's API error, so callers get either the page items or a mapped exception.
 */
package app.cysatec

import app.json.MoshiProvider.moshi
import app.network.HttpErrorMapper
import app.scripting.ScriptEvaluator
import paging2.PagingRequestResult
import suggestion.Order
import suggestion.OrderFilter
import suggestion.OrderType
import suggestion.SearchParams

/**
 * ### Загрузка очередной страницы сертификатов
 */
internal class LoadOrdersPage(
    private val repository: ScriptEvaluator
) {

    /**
     * Page and limit are passed through unchanged, and the order type is always CERTIFICATE. The
     * second argument of the result is always null.
     */
    suspend operator fun invoke(filter: OrderFilter, limit: Int, page: Int): PagingRequestResult<Order> {
        return try {
            val pagedResult = repository.engine.fetchOrders(
                SearchParams(
                    filter,
                    limit,
                    page,
                    OrderType.CERTIFICATE
                )
            )
            // The cast is unchecked, so an element of another type fails only when it is later
            // read as an Order.
            @Suppress("UNCHECKED_CAST")
            PagingRequestResult(items = pagedResult.items as List<Order>, null)
        } catch (error: Exception) {
            throw HttpErrorMapper.toApiError(error, moshi)
        }
    }
}
