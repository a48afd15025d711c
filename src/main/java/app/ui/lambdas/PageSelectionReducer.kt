/*
 * Keeps the list screen's state in a MutableStateFlow that starts from
 * PageSelectionListState.DEFAULT. Each PagingStateAction replaces only the paging field and keeps
 * every other field as it was.
 */
package app.ui.lambdas

import app.paging.PageSelectionAction
import app.paging.PageSelectionListState
import ui.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PageSelectionReducer : EventSink<PageSelectionListState, PageSelectionAction> {
    val state = MutableStateFlow(PageSelectionListState.DEFAULT)
    override fun handle(event: PageSelectionAction) {
        when (event) {
            is PageSelectionAction.PagingStateAction -> {
                state.update { it.copy(paging = event.pagingState) }
            }
        }
    }
}
