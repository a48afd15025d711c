package app.notifications3

import app.core2.CrashReporter
import app.core2.toProductsMeta
import app.notifications2.NotificationFilterType
import app.notifications2.NotificationGroupDomain as Domain
import app.ui.compose7.SharedUtils
import app.user.RequiredHeadersProvider
import paging2.PagingInfo
import paging2.PagingRequestResult
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request.NotificationReadRequestBody
import ru.valdalor.baseplatformnetworkmodule.model.dto.notification.request.NotificationReadRequestData
import ru.valdalor.baseplatformnetworkmodule.model.network.PlatformApiService

class NotificationRepository(
    private val api: PlatformApiService,
    private val appInfoProvider: RequiredHeadersProvider
) {

    suspend fun getNotifications(
        page: Int,
        filter: NotificationFilterType
    ): PagingRequestResult<Domain> {

        val apiResponse = api.getNotifications(page = page, group = filter.type)

        // Each group converts on its own. A group that throws is reported and dropped, so one bad
        // group never fails the whole page. The list can therefore be shorter than what the server
        // sent.
        val domainData = apiResponse.requireData().mapNotNull { groupDto ->
            runCatching {
                SharedUtils.toNotificationGroup(groupDto)
            }.onFailure {
                CrashReporter.recordError(
                    throwable = it,
                    message = "Не смог преобразовать " + groupDto::class.qualifiedName + " в " + Domain::class.qualifiedName,
                    extras = mapOf("sourceClassData" to groupDto.toString()),
                    tag = "DomainTransform",
                )
            }.getOrNull()
        }

        val serverMeta = apiResponse.meta?.toProductsMeta(appInfoProvider.moshi)

        // With no meta in the response, pagingInfo stays null rather than failing the request.
        val pagingInfo = serverMeta?.let {
            PagingInfo.fromMeta(it)
        }

        return PagingRequestResult(domainData, pagingInfo)
    }

    suspend fun getUnreadCount(): Int {
        // A present response with a null value counts as zero unread.
        return api.getUnreadNotificationCount().requireData().value ?: 0
    }

    suspend fun markAllAsRead(): Boolean {
        // Missing data or a null value both count as failure, so callers only see true when the
        // server confirmed it.
        return api.markAllNotificationsAsRead().data?.value ?: false
    }

    /**
     * Ids are sent as given, so an empty list is still sent as a request.
     */
    suspend fun markAsRead(messageIds: List<String>): Boolean {
        val request = NotificationReadRequestBody(
            data = NotificationReadRequestData(
                ids = messageIds
            )
        )
        val result = api.markNotificationsAsRead(request).data?.value ?: false
        if (result) {
            getUnreadCount()
        }
        return result
    }
}
