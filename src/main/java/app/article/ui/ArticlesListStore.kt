package app.article.ui

import app.articles.state.ArticlesEvent
import app.articles.state.ArticlesListState
import kotlinx.coroutines.flow.MutableStateFlow
import ui.EventSink

class ArticlesListStore : EventSink<ArticlesListState, ArticlesEvent> {
    val observableState: MutableStateFlow<ArticlesListState> = MutableStateFlow(ArticlesListState.EMPTY)

    override fun handle(event: ArticlesEvent) {
        when (event) {
            is ArticlesEvent.Empty -> {
                // Retries until no concurrent update slipped in between read and write, so no
                // event is lost. Empty clears only the error and keeps the articles.
                do {
                    val oldValue = observableState.value
                    val newValue = oldValue.copy(error = null)
                } while (!observableState.compareAndSet(oldValue, newValue))
            }
            is ArticlesEvent.Paged -> {
                // Replaces only the articles and keeps any error.
                do {
                    val oldValue = observableState.value
                    val newValue = oldValue.copy(articles = event.paging)
                } while (!observableState.compareAndSet(oldValue, newValue))
            }
        }
    }
}
