package paging

import io.reactivex.subjects.BehaviorSubject
import paging2.LoadState
import paging2.PagingState
import util.updateValue

/**
 * The paging state of one [PagingController]. Each [LoadState] from a load is folded into the
 * current [PagingState] by [reduce] and emitted through [stateObservable].
 */
class PagingStateHolder<Item>(initialState: PagingState<Item>) {
    val stateObservable: BehaviorSubject<PagingState<Item>> = BehaviorSubject.createDefault(initialState)

    fun handlePagingResult(action: LoadState<Item>) {
        stateObservable.updateValue { reduce(it, action) }
    }

    /**
     * Loads of further pages and refreshes only change a state that has content; a first load
     * replaces the state. New items are appended, a refresh replaces the list, and an empty list
     * becomes [PagingState.Empty].
     */
    fun reduce(state: PagingState<Item>, action: LoadState<Item>): PagingState<Item> = when (action) {
        is LoadState.InitialLoading -> PagingState.Loading
        is LoadState.InitialLoadingError -> PagingState.InitialError(action.error)
        is LoadState.Initialized ->
            if (action.items.isEmpty()) PagingState.Empty
            else PagingState.Content(products = action.items, isEndReached = action.isEndReached)
        is LoadState.AdditionalLoading ->
            if (state is PagingState.Content) state.copy(isLoading = true, error = null) else PagingState.Loading
        is LoadState.NewItemsReceived ->
            if (state is PagingState.Content) {
                PagingState.Content(
                    products = state.products + action.items,
                    isLoading = false,
                    error = null,
                    isEndReached = action.isEndReached
                )
            } else if (action.items.isEmpty()) {
                PagingState.Empty
            } else {
                PagingState.Content(products = action.items, isEndReached = action.isEndReached)
            }
        is LoadState.AdditionalLoadingError ->
            if (state is PagingState.Content) state.copy(isLoading = false, error = action.error)
            else PagingState.InitialError(action.error)
        is LoadState.Refreshing ->
            if (state is PagingState.Content) state.copy(isRefreshing = true, error = null) else state
        is LoadState.RefreshError -> PagingState.InitialError(action.error)
        is LoadState.Refresh ->
            if (state !is PagingState.Content) state
            else if (action.items.isEmpty()) PagingState.Empty
            else state.copy(products = action.items, isRefreshing = false, isEndReached = action.isEndReached)
        is LoadState.LocalModify ->
            if (state is PagingState.Content) state.copy(products = action.transformation(state.products)) else state
    }
}
