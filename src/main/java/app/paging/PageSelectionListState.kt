/*
 * Holds the page-selection list's paging state; DEFAULT starts empty.
 */
package app.paging

import pages.PageContent
import paging2.PagingState

data class PageSelectionListState(
    val paging: PagingState<PageContent>
) {
    companion object {
        val DEFAULT = PageSelectionListState(PagingState.Empty)
    }
}
