/*
 * Loads one page of notification groups under the view model's current filter; the view model's
 * paging controller calls it through rxSingle as its page fetcher.
 */
package cyteren

import app.network.toApiError
import logging.Logger as Logger2
import paging2.PagingRequestResult
import app.notifications2.NotificationGroupDomain
import app.json.MoshiProvider

class NotificationPageLoader(
    private val viewModel: CyteRenViewModel,
    private val page: Int,
) {

    suspend fun run(): PagingRequestResult<NotificationGroupDomain> = try {
        viewModel.repository.countSource.getNotifications(page, viewModel.filter)
    } catch (e: Exception) {
        // Any exception is logged first and then rethrown after toApiError converts it with the
        // shared Moshi instance.
        Logger2.instance.e(e)
        throw e.toApiError(MoshiProvider.moshi)
    }
}
