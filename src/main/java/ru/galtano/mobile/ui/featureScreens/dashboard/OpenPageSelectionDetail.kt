package ru.galtano.mobile.ui.featureScreens.dashboard

import pages.PageContent
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs
import utils.ArrayUtils

class OpenPageSelectionDetail(private val receiver: DashboardViewModel) : (PageContent) -> Unit {
    override fun invoke(content: PageContent) {
        val pageId = content.id
        val selections = receiver.viewActions.state.value.pageSelectionsState.getDataOrNull()
        // Position is zero-based. indexOf returns -1, not null, when content is absent. Only a
        // null selections list passes null to orZero.
        val index = ArrayUtils.orZero(selections?.indexOf(content))
        receiver.appAnalyticsManager.trackOrderEvent(
            position = index,
            pageId = pageId,
            pageName = content.name,
            contentType = "dashboard"
        )
        receiver.postSingleEvents(DashboardEvent.NavigateToPageSelectionDetail(PageSelectionDetailArgs(pageId)))
    }
}
