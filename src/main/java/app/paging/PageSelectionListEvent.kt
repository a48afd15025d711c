package app.paging

import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs

/**
 * One-shot events of the page selections list.
 */
sealed class PageSelectionListEvent {
    /** Opens the selection described by [args]. */
    class OpenDetail(val args: PageSelectionDetailArgs) : PageSelectionListEvent()
}
