/*
 * Handles a tap on a page selection: it finds the content's position in the current page
 * selections state, reports that position with the page id and name to analytics, then navigates
 * to the page selection detail for that id.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import app.analytics.AnalyticsTracker
import pages.PageContent
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs
import utils.ArrayUtils

class OpenPageSelectionDetail(private val receiver: DashboardViewModel) : (PageContent) -> Unit {
    override fun invoke(content: PageContent) {
        val pageId = content.id
        val selections = receiver.viewActions.state.value.pageSelectionsState.getDataOrNull()
        // indexOf gives -1 when the content is not in the list, and the safe call gives null when
        // the state holds no data.
        val index = ArrayUtils.orZero(selections?.indexOf(content))
        // The select-promotion event: position, page id, page name, then the content type.
        AnalyticsTracker.trackOrderEvent(
            receiver.appAnalyticsManager,
            index,
            pageId,
            content.name,
            "dashboard"
        )
        // Navigation is posted only after the analytics call.
        receiver.postSingleEvents(DashboardEvent.NavigateToPageSelectionDetail(PageSelectionDetailArgs(pageId)))
    }
}
