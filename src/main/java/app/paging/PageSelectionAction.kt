/*
 * Action wrapper carrying a paging state of page contents.
 */
package app.paging

import pages.PageContent
import paging2.PagingState

sealed class PageSelectionAction {
    class PagingStateAction(val pagingState: PagingState<PageContent>) : PageSelectionAction()
}
