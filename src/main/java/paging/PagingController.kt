/*
 * Coordinates paged loading. Each load is a function returning an Observable of LoadState, and
 * launchLoad runs them one at a time, guarded by isLoading, sending every emission to the state
 * holder. refresh and retryOrRefresh choose a loader from the current PagingState. reset cancels
 * running loads and starts again from the first page, and observeState delivers states on the
 * main-thread scheduler.
 */
package paging

import app.errors.GenericError
import io.reactivex.Observable
import io.reactivex.Single
import logging.Logger
import paging2.LoadState
import paging2.PagingRequestResult
import paging2.PagingState
import io.reactivex.disposables.CompositeDisposable
import scheduling.MainThreadScheduler
import util.updateValue

/**
 * Контроллер для управления пагинацией.
 *
 * @property config Конфигурация пагинации (начальная страница и размер страницы).
 * @property pageFetcher Функция загрузки страницы данных.
 */
class PagingController<Item>(
    val config: PagingConfig = PagingConfig(),
    val pageFetcher: (Int, Int) -> Single<PagingRequestResult<Item>>?,
    val callbacks: PagingCallback<Item> = PagingCallback(),
    initialState: PagingState<Item> = PagingState.Empty
) {
    /**
     * Holds the current PagingState and reduces each LoadState into it.
     */
    val state = PagingStateHolder(initialState)
    /**
     * This is a var because a disposed CompositeDisposable disposes anything added later, so
     * launchLoad swaps in a fresh one after reset.
     */
    var disposables = CompositeDisposable()
    /**
     * Set by launchLoad and cleared when the loader completes or on reset.
     */
    var isLoading = false
    /**
     * The page number shared with the loaders, which reset and advance it.
     */
    var currentPage = config.initialPage


    /**
     * Returns null for a non-null request so the caller carries on. A null request logs the page
     * and page size and yields an InitialLoadingError with GenericError.UNKNOWN.
     */
    fun validatePage(result: Single<PagingRequestResult<Item>>?, index: Int): Observable<LoadState<Item>>? {
        return if (result == null) {
            val message = buildString {
                appendLine("Запрашивающий не смог составить запрос, получен null.")
                appendLine("Параметры:")
                appendLine("    запрашиваемая страница: $index")
                append("    количество на страницу: ${config.itemsByPage}")
            }
            Logger.shared.d(message)
            Observable.just(LoadState.InitialLoadingError(GenericError.UNKNOWN))
        } else null
    }

    fun observeState(): Observable<PagingState<Item>> {
        return this.state.stateObservable.observeOn(MainThreadScheduler.getScheduler())
    }

    /**
     * Wraps the edit in a LocalModify action and reduces it into the current state, without
     * starting a load.
     */
    fun updateItems(update: (List<Item>) -> List<Item>) {
        val action = LoadState.LocalModify(update)
        val state = this.state
        state.stateObservable.updateValue { state.reduce(it, action) }
    }

    /**
     * Reloads as many items as the content currently shows. Any non-Content state does nothing.
     */
    fun reloadInitial() {
        val current = state.stateObservable.value ?: PagingState.Idle
        if (current is PagingState.Content<Item>) {
            val count = current.products.size
            launchLoad(InitialPagesLoader(count, this))
        }
    }

    /**
     * Content is reloaded in place. Every other state, including a missing value, goes through
     * retryOrRefresh.
     */
    fun refresh() {
        val current = state.stateObservable.value
        if ((current ?: PagingState.Idle) is PagingState.Content<*>) {
            reloadInitial()
        } else retryOrRefresh()
    }

    fun retryOrRefresh() {
        val current = state.stateObservable.value ?: PagingState.Idle
        val isContent = current is PagingState.Content<*>
        if (isContent) {
            // isContent is already true here, so the next page loads only when the state isn't
            // Loading and the end hasn't been reached. Otherwise nothing happens.
            if (current !is PagingState.Loading && (!isContent || !(current as PagingState.Content<*>).isEndReached))
            {
                launchLoad(LoadNextPage(this))
            }
            return
        }
        // Non-Content states, including a missing value treated as Idle, start from the first
        // page.
        launchLoad(FirstPageLoader(this))
    }

    fun launchLoad(loader: () -> Observable<LoadState<Item>>) {
        // While a load is running the new loader isn't even invoked, so the request is dropped
        // rather than queued.
        if (isLoading) return
        isLoading = true
        val loading =
            loader()
                .doOnComplete { isLoading = false }
        val result = loading.subscribe(state::handlePagingResult)
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(result)
    }

    fun reset() {
        // Disposing stops the running load before its doOnComplete runs, which is why isLoading is
        // cleared explicitly next.
        disposables.dispose()
        isLoading = false
        currentPage = config.initialPage
        launchLoad(FirstPageLoader(this))
    }

}
