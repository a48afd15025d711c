/*
 * Holds the promo list screen state in a flow that starts from the default and changes only
 * through handle.
 */
package ui.promoconstructorlist

import ui.EventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import constructor.nav.PromoConstructorEvent
import constructor.nav.PromoConstructorListState

internal class PromoConstructorReducer : EventSink<PromoConstructorListState, PromoConstructorEvent> {

    val state = MutableStateFlow<PromoConstructorListState>(PromoConstructorListState.DEFAULT)

    /**
     * update applies each copy atomically, so concurrent events are not lost; paging events
     * replace only paging, list events replace only filters, and the other fields keep their
     * values.
     */
    override fun handle(event: PromoConstructorEvent) = when (event) {
        is PromoConstructorEvent.PagingLoaded -> state.update { it.copy(paging = event.pagingState) }
        is PromoConstructorEvent.ListLoaded -> state.update { it.copy(filters = event.items) }
    }
}
