/*
 * Event type for the articles list: either an empty result, or a page of record holders carried as
 * paging state.
 */
package app.articles.state

import app.records.RecordHolder
import paging2.PagingState

sealed class ArticlesEvent {

    class Empty : ArticlesEvent()

    class Paged(
        val paging: PagingState<RecordHolder>,
    ) : ArticlesEvent()
}
