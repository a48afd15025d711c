package app.cysatec

import app.json.moshi
import app.network.HttpErrorMapper
import app.scripting.ScriptingEngine
import paging2.PagingRequestResult
import suggestion.Order
import suggestion.OrderFilter
import suggestion.OrderType
import suggestion.SearchParams

/**
 * ### Загрузка очередной страницы сертификатов
 */
internal class LoadOrdersPage(
    private val repository: ScriptingEngine
) {

    suspend operator fun invoke(filter: OrderFilter, limit: Int, page: Int): PagingRequestResult<Order> {
        return try {
            // Type is always CERTIFICATE; filter, limit and page are passed through unchanged.
            val pagedResult = repository.api.getOrders(
                SearchParams(
                    filter = filter,
                    limit = limit,
                    page = page,
                    type = OrderType.CERTIFICATE
                )
            )
            PagingRequestResult(items = pagedResult.items, null)
        } catch (error: Exception) {
            // Any failure is rethrown as the mapped API error, so callers get an exception instead
            // of a result.
            throw HttpErrorMapper.toApiError(error, moshi)
        }
    }
}
