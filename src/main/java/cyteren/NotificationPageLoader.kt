package cyteren

import app.network.toApiError
import logging.Logger as Logger2
import paging2.PagingRequestResult
import app.notifications2.NotificationGroupDomain
import json.MoshiHolder

class NotificationPageLoader(
    private val viewModel: CyteRenViewModel,
    private val page: Int,
) {

    suspend fun run(): PagingRequestResult<NotificationGroupDomain> = try {
        viewModel.repository.countSource.loadPage(page, viewModel.filter)
    } catch (e: Exception) {
        Logger2.instance.e(e)
        throw e.toApiError(MoshiHolder.moshi)
    }
}
