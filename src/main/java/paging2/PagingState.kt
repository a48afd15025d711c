/*
 * States of a paged list: idle, loading, empty, initial error, or content with load, refresh,
 * error and end flags; getError returns the error of InitialError or Content, else null.
 */
package paging2

import app.errors.ParsedError

sealed class PagingState<out Item> {
    object Idle : PagingState<Nothing>()
    object Loading : PagingState<Nothing>()
    object Empty : PagingState<Nothing>()

    data class InitialError(val error: ParsedError) : PagingState<Nothing>()

    data class Content<Item>(
        val products: List<Item>,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val error: ParsedError? = null,
        val isEndReached: Boolean = false,
    ) : PagingState<Item>() {
        /**
         * True only when no load runs, no error is set and more pages remain; isRefreshing does
         * not affect it.
         */
        val isSettled = !isLoading && error == null && !isEndReached
    }

    @JvmName("pagingError")
    fun getError(): ParsedError? = when (this) {
        is InitialError -> error
        is Content -> error
        else -> null
    }
}
