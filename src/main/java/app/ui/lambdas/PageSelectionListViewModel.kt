/*
 * Loads page selections in pages of 20 through a PagingController and feeds every paging state
 * into the reducer, which holds the screen state. Construction subscribes to the controller's
 * state first and then requests the first page. Item taps become one-off OpenDetail events, and
 * shown items are reported to analytics.
 */
package app.ui.lambdas

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import logging.Logger
import pagemodel.PageSelectionRequest
import pages.PageContent
import app.errors.DefaultErrorParser
import app.network.HttpErrorMapper
import pageparams.PageSelectionParams
import app.pageselection.ProductPageLoader
import app.paging.PageSelectionAction
import app.paging.PageSelectionListEvent
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs
import ui.BaseViewModel
import kotlinx.coroutines.rx2.rxSingle
import paging.PagingConfig
import paging.PagingController
import paging2.PagingRequestResult

class PageSelectionListViewModel(
    savedState: SavedStateHandle,
    val selectionRepository: ProductPageLoader,
    val reducer: PageSelectionReducer,
    val appAnalyticsManager: AnalyticsTracker
) : BaseViewModel<PageSelectionListEvent>(savedState) {
    /**
     * The loader turns the page number into an item offset as (page - 1) * size. Page 1 starts at
     * offset 0 and page 3 starts at 40.
     */
    val pageSelectionPaging = PagingController<PageContent>(
        PagingConfig(itemsByPage = 20),
        { page, size ->
            rxSingle {
                try {
                    PagingRequestResult(
                        selectionRepository.repository.getPageSelections(
                            PageSelectionRequest.PODBORKI,
                            PageSelectionParams.DEFAULT,
                            (page - 1) * size,
                            size
                        ),
                        null
                    )
                } catch (exception: Exception) {
                    // The exception is logged and then rethrown as a mapped API error, so the
                    // Single fails with that error instead of the raw exception.
                    Logger.e(exception)
                    throw HttpErrorMapper.toApiError(exception, DefaultErrorParser)
                }
            }
        }
    )

    init {
        // The subscription goes through addDisposable so it is tied to the view model's
        // disposables. It is made before the first retryOrRefresh, so the reducer receives the
        // states that the first load produces.
        addDisposable(
            pageSelectionPaging.observeState().subscribe { paging ->
                reducer.handle(PageSelectionAction.PagingStateAction(paging))
            }
        )
        pageSelectionPaging.retryOrRefresh()
    }

    /** Loads the next page, or the first one again after an initial error. */
    fun loadNextPage() = pageSelectionPaging.retryOrRefresh()

    /** Opens the tapped selection. */
    fun handlePageContentClick(page: PageContent) {
        // Only the page id is passed on to the detail screen.
        postSingleEvents(PageSelectionListEvent.OpenDetail(PageSelectionDetailArgs(page.id)))
    }

    /** Reports a selection shown in the list. */
    fun reportPageContentIsSeen(page: PageContent) {
        AnalyticsTracker.trackElementView(appAnalyticsManager, page.name)
    }
}
