package app.profile.compose

import kotlin.coroutines.cancellation.CancellationException
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActionHandler
import suggestion.OrderFilter
import suggestion.PagedResult
import suggestion.SearchParams

// Loads the first page of active orders; any failure yields an empty result.
internal suspend fun ProfileActionHandler.getActualOrders(): PagedResult = try {
    val filter = OrderFilter.ACTIVE
    val searchParams = SearchParams(filter, 1, 5, null)
    profileDataStore.engine.fetchOrders(searchParams)
} catch (e: CancellationException) {
    throw e
} catch (ignore: Exception) {
    // A failed request and an account without active orders look the same to the caller.
    PagedResult.EMPTY
}
