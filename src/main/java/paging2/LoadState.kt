/*
 * Describes paged list load events as one sealed type: initial load, refresh and further-page load
 * each have a progress object and a ParsedError variant, while three variants deliver items with
 * an end-of-list flag.
 */
package paging2

import app.errors.ParsedError

sealed class LoadState<out Item> {
    data class Initialized<Item>(val items: ArrayList<Item>, val isEndReached: Boolean) : LoadState<Item>()
    data object InitialLoading : LoadState<Nothing>()
    data class InitialLoadingError(val error: ParsedError) : LoadState<Nothing>()
    data object Refreshing : LoadState<Nothing>()
    data class Refresh<Item>(val items: ArrayList<Item>, val isEndReached: Boolean) : LoadState<Item>()
    data class RefreshError(val error: ParsedError) : LoadState<Nothing>()
    data object AdditionalLoading : LoadState<Nothing>()
    data class AdditionalLoadingError(val error: ParsedError) : LoadState<Nothing>()
    data class NewItemsReceived<Item>(val items: List<Item>, val isEndReached: Boolean) : LoadState<Item>()
    /**
     * Carries a list-to-list function instead of loaded items.
     */
    data class LocalModify<Item>(val transformation: (List<Item>) -> List<Item>) : LoadState<Item>()
}
