package app.ui.lambdas

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import logging.Logger
import app.model.PageCategory
import pages.PageContent
import app.network.DefaultErrorMessages
import app.network.HttpErrorMapper
import pageparams.PageSelectionParams
import app.pageselection.ProductPageLoader
import app.paging.PageSelectionAction
import app.paging.PageSelectionListEvent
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
    val pageSelectionPaging = PagingController<PageContent>(
        PagingConfig(20, 0, 13),
        { page, size ->
            rxSingle {
                // Failures are logged, then rethrown as a mapped API error, so the paging
                // controller receives the mapped form as its error.
                try {
                    PagingRequestResult(
                        selectionRepository.service.getPages(
                            PageCategory.PODBORKI,
                            PageSelectionParams.DEFAULT,
                            page,
                            size
                        ),
                        null
                    )
                } catch (exception: Exception) {
                    Logger.e(exception)
                    throw HttpErrorMapper.toApiError(exception, DefaultErrorMessages)
                }
            }
        }
    )

    init {
        // The subscription goes to addDisposable to tie it to this view model. Every paging state
        // is forwarded to the reducer.
        addDisposable(
            pageSelectionPaging.observeState().subscribe { paging ->
                reducer.handle(PageSelectionAction.PagingStateAction(paging))
            }
        )
        // The first load starts only after subscribing, so states it emits reach the reducer.
        pageSelectionPaging.retryOrRefresh()
    }
}
