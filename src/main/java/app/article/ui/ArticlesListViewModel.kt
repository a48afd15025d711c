package app.article.ui

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.articles.state.ArticlesEvent
import app.articles.state.Result
import app.constructor.ConstructorInteractor
import app.errors.DefaultErrorParser
import app.network.HttpErrorMapper
import app.records.RecordHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger as Logger2
import paging.PagingConfig
import paging.PagingController
import paging2.PagingRequestResult
import ui.BaseViewModel

class ArticlesListViewModel(
    savedState: SavedStateHandle,
    val store: ArticlesListStore,
    val appAnalyticsManager: AnalyticsTracker,
    val articlesRepository: ConstructorInteractor
) : BaseViewModel<Result>(savedState) {
    val articlesPaging: PagingController<RecordHolder> = PagingController<RecordHolder>(
        config = PagingConfig(itemsByPage = 20),
        pageFetcher = { page, pageSize ->
            rxSingle {
                try {
                    PagingRequestResult(
                        items = articlesRepository.client.fetchArticles(5, page, pageSize),
                        paging = null
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Logged before rethrowing, so the controller sees the mapped API error. A
                    // successful page carries no paging info.
                    Logger2.broadcaster.e(e)
                    throw HttpErrorMapper.toApiError(e, DefaultErrorParser)
                }
            }
        },
    )

    /**
     * The subscription is made before retryOrRefresh, so states from the first load reach the
     * store. addDisposable ties the subscription to the view model.
     */
    init {
        val disposable = this.articlesPaging.observeState()
            .subscribe { store.handle(ArticlesEvent.Paged(it)) }
        addDisposable(disposable)
        this.articlesPaging.retryOrRefresh()
    }

    /** Error retry: loads the next page, or the first one when nothing is loaded yet. */
    fun loadNextPage() = articlesPaging.retryOrRefresh()

    fun refresh() = articlesPaging.refresh()

    /** A tap opens the article's page on the constructor screen (page type 5, article). */
    fun handleArticleClick(index: Int, article: RecordHolder) {
        article.callback?.let { postSingleEvents(Result.Failure(it.path)) }
    }

    /** An article that comes into view is reported as an element view under its title. */
    fun handleArticleVisible(index: Int, article: RecordHolder) {
        AnalyticsTracker.trackElementView(appAnalyticsManager, article.title.orEmpty())
    }
}
