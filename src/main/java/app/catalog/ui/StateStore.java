/*
 * Holds the search-result screen state in a MutableStateFlow and changes it only through dispatch.
 * Each recognized event rebuilds the state with copy, replacing one field and carrying the other
 * three over. The new state is committed with a compare-and-set retry loop, so concurrent
 * dispatches don't overwrite each other's changes.
 */
package app.catalog.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.searchresult.SearchResultState;
import app.searchresult.SearchResultEvent;

import kotlin.NoWhenBranchMatchedException;

public final class StateStore {
    /**
     * Starts from SearchResultState.Companion.getEMPTY(), so collectors see that value before any
     * event arrives.
     */
    public final MutableStateFlow<SearchResultState> state = StateFlowKt.MutableStateFlow(SearchResultState.Companion.getEMPTY());

    public final void dispatch(SearchResultEvent searchResultEvent) {
        boolean isInit = searchResultEvent instanceof SearchResultEvent.Init;
        MutableStateFlow<SearchResultState> mutableStateFlow = this.state;
        if (isInit) {
            SearchResultState value;
            // Only the first field, query, is replaced; the others keep their current value.
            SearchResultEvent.Init init = (SearchResultEvent.Init) searchResultEvent;
            // Reads the current value, builds the copy from it and commits only if no other write
            // happened in between; on failure compareAndSet returns false and the loop retries
            // with the fresh value instead of dropping the other update.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    value.copy(init.getQuery(), value.getProductsListState(), value.getFoundTotal(), value.getNoAuthBtmSheetType())));
            return;
        } else if (searchResultEvent instanceof SearchResultEvent.UpdateProductsPaging) {
            SearchResultState value;
            SearchResultEvent.UpdateProductsPaging updateProductsPaging =
                    (SearchResultEvent.UpdateProductsPaging) searchResultEvent;
            // Only paging is replaced. The total and visibility updates below likewise replace
            // only their own field.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    value.copy(value.getQuery(), updateProductsPaging.getProductListState(), value.getFoundTotal(), value.getNoAuthBtmSheetType())));
            return;
        } else if (searchResultEvent instanceof SearchResultEvent.UpdateTotalProducts) {
            SearchResultState value;
            SearchResultEvent.UpdateTotalProducts updateTotalProducts =
                    (SearchResultEvent.UpdateTotalProducts) searchResultEvent;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    value.copy(value.getQuery(), value.getProductsListState(), updateTotalProducts.getTotalCount(), value.getNoAuthBtmSheetType())));
            return;
        } else if (searchResultEvent instanceof SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility) {
            SearchResultState value;
            SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility changeBookmarkAuthBottomSheetVisibility =
                    (SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility) searchResultEvent;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    value.copy(value.getQuery(), value.getProductsListState(), value.getFoundTotal(), changeBookmarkAuthBottomSheetVisibility.getType())));
            return;
        } else {
            // Any event type not handled above, including null, throws
            // NoWhenBranchMatchedException rather than being ignored.
            throw new NoWhenBranchMatchedException();
        }
    }
}
