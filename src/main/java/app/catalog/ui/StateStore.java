package app.catalog.ui;

import flow.MutableStateFlow;
import flow.StateFlowFactory;

import app.searchresult.SearchResultState;
import app.searchresult.SearchResultEvent;

import errors.IllegalBranchException;

/**
 * Holds search result state, starting from EMPTY, and applies each event as an atomic update.
 */
public final class StateStore {
    public final MutableStateFlow state = StateFlowFactory.create(SearchResultState.EMPTY);

    public final void dispatch(SearchResultEvent searchResultEvent) {
        boolean isInit = searchResultEvent instanceof SearchResultEvent.Init;
        MutableStateFlow mutableStateFlow = this.state;
        if (isInit) {
            Object value;
            // In copy, the last argument marks which fields keep their current value. Here 14 is
            // 0b1110, so only the first field, data, is replaced.
            SearchResultEvent.Init init = (SearchResultEvent.Init) searchResultEvent;
            // Retries until compareAndSet succeeds, so an update that races another dispatch is
            // recomputed from the newer value instead of overwriting it.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    SearchResultState.copy((SearchResultState) value, init.data, null, 0, null, 14)));
            return;
        } else if (searchResultEvent instanceof SearchResultEvent.UpdateProductsPaging) {
            Object value;
            SearchResultEvent.UpdateProductsPaging updateProductsPaging =
                    (SearchResultEvent.UpdateProductsPaging) searchResultEvent;
            // Mask 13 is 0b1101 and replaces only paging. The total update uses 11 and the
            // visibility update uses 7, each clearing only its own bit.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    SearchResultState.copy((SearchResultState) value, null, updateProductsPaging.paging, 0, null, 13)));
            return;
        } else if (searchResultEvent instanceof SearchResultEvent.UpdateTotalProducts) {
            Object value;
            SearchResultEvent.UpdateTotalProducts updateTotalProducts =
                    (SearchResultEvent.UpdateTotalProducts) searchResultEvent;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    SearchResultState.copy((SearchResultState) value, null, null, updateTotalProducts.total, null, 11)));
            return;
        } else if (searchResultEvent instanceof SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility) {
            Object value;
            SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility changeBookmarkAuthBottomSheetVisibility =
                    (SearchResultEvent.ChangeBookmarkAuthBottomSheetVisibility) searchResultEvent;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value,
                    SearchResultState.copy((SearchResultState) value, null, null, 0, changeBookmarkAuthBottomSheetVisibility.visibility, 7)));
            return;
        } else {
            // Any event type without a branch above throws, so each new SearchResultEvent subclass
            // needs its own case here.
            throw new IllegalBranchException();
        }
    }
}
