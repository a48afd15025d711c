/*
 * Immutable snapshot of the articles list screen: a loading flag, an optional parsed error and the
 * paging state of record holders.
 */
package app.articles.state

import app.errors.ParsedError
import app.records.RecordHolder
import paging2.PagingState

data class ArticlesListState(
    val isLoading: Boolean,
    val error: ParsedError?,
    val articles: PagingState<RecordHolder>,
) {

    companion object {
        /**
         * Starting state: not loading, no error and paging idle.
         */
        val EMPTY = ArticlesListState(
            isLoading = false,
            error = null,
            articles = PagingState.Idle,
        )
    }
}
