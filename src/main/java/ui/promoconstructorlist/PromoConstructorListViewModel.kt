/*
 * Loads promotion cards page by page and turns a tap on a card into a navigation event. A
 * PagingController fetches pages of 20 through the repository's navigator. Every state it emits
 * becomes a PagingLoaded event for the reducer, so the reducer, not this class, holds what the
 * screen shows.
 */
package ui.promoconstructorlist

import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel
import app.errors.DefaultErrorParser
import app.products3.FavoriteProductActions
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger as Logger2
import app.network.HttpErrorMapper
import paging.PagingConfig
import paging.PagingController
import paging2.PagingRequestResult
import constructor.nav.ConstructorDestination
import constructor.nav.PromoConstructorEvent
import app.promo2.PromoCard
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs

internal class PromoConstructorListViewModel(
    savedState: SavedStateHandle,
    val reducer: PromoConstructorReducer,
    private val repository: FavoriteProductActions
) : BaseViewModel<ConstructorDestination>(savedState) {
    private val pages = PagingController<PromoCard>(
        config = PagingConfig(itemsByPage = 20),
        pageFetcher = { page, limit ->
            rxSingle {
                try {
                    PagingRequestResult(repository.navigator.fetchConstructorPromotions(4, page, limit, null).items, null)
                } catch (exception: Exception) {
                    // A failure is logged, then rethrown as an API error built with the default
                    // parser, so the Single fails and the controller receives a failed page rather
                    // than an exception.
                    Logger2.e(exception)
                    throw HttpErrorMapper.toApiError(exception, DefaultErrorParser)
                }
            }
        }
    )

    init {
        // Подключаем пагинацию к редьюсеру
        addDisposable(pages.observeState().subscribe { reducer.handle(PromoConstructorEvent.PagingLoaded(it)) })
        // This comes after the subscription so the reducer is already listening when the first
        // load starts.
        pages.retryOrRefresh()
    }

    /** The next page, or the first one again after a failed first load. */
    fun loadNextPage() = pages.retryOrRefresh()

    fun retry() = pages.retryOrRefresh()

    /** A promo with a page opens that page on the constructor screen (page type 4, promotion). */
    fun handlePromoClick(promo: PromoCard) {
        // A card without a page is ignored, and no event is posted.
        val page = promo.page ?: return
        postSingleEvents(ConstructorDestination.WithArgs(ConstructorArgs(page.path, 4)))
    }
}
