/*
 * Loads a list's first and following pages for a PagingController and turns each load into a
 * stream of LoadState values. Both loaders read the controller's shared currentPage:
 * FirstPageLoader resets it to config.initialPage, and each successful page advances it through
 * pageLoaded, so the first-page loader must run before LoadNextPage can fetch the right page. Each
 * stream emits its loading state first, then the loaded page, or an error state instead of
 * failing.
 */
package paging

import app.errors.ParsedError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import paging2.LoadState
import paging2.PagingRequestResult

/**
 * Takes a loaded page: passes its items to the success hook, moves [PagingController.currentPage]
 * on and tells whether the end is reached.
 */
private fun <Item> PagingController<Item>.pageLoaded(
    result: PagingRequestResult<Item>,
    onSuccess: ((List<Item>) -> Unit)?
): Pair<List<Item>, Boolean> {
    onSuccess?.invoke(result.items)
    // The page is advanced before isEndReached is asked, so the end check sees the page that would
    // be loaded next.
    currentPage = config.updatePageAfterLoad(currentPage)
    return result.items to result.isEndReached(currentPage, config.itemsByPage)
}

/** Loads the first page (config.initialPage) again from the start. */
class FirstPageLoader<Item>(val pager: PagingController<Item>) : () -> Observable<LoadState<Item>> {
    override fun invoke(): Observable<LoadState<Item>> {
        pager.currentPage = pager.config.initialPage
        val page = pager.currentPage
        val request = pager.pageFetcher(page, pager.config.itemsByPage)
        // When validatePage returns a stream for this request and page, that stream is returned
        // and nothing is fetched.
        pager.validatePage(request, page)?.let { return it }
        // The fetch runs on the io scheduler; errors are passed to the error hook and then become
        // InitialLoadingError.
        return request!!.subscribeOn(Schedulers.io()).toObservable()
            .map<LoadState<Item>> { result ->
                val (items, isEndReached) = pager.pageLoaded(result, pager.callbacks.onInitialSuccess)
                LoadState.Initialized(ArrayList(items), isEndReached)
            }
            .doOnSubscribe { pager.callbacks.onInitialLoading?.invoke() }
            .doOnError { pager.callbacks.onInitialError?.invoke(it) }
            .startWith(LoadState.InitialLoading)
            .onErrorReturn { LoadState.InitialLoadingError(it as ParsedError) }
    }
}

/** Loads the page at [PagingController.currentPage] after the ones already shown. */
class LoadNextPage<Item>(val pager: PagingController<Item>) : () -> Observable<LoadState<Item>> {
    override fun invoke(): Observable<LoadState<Item>> {
        val page = pager.currentPage
        val request = pager.pageFetcher(page, pager.config.itemsByPage)
        // Same check as the first-page load, applied to the page at the current position.
        pager.validatePage(request, page)?.let { return it }
        return request!!.subscribeOn(Schedulers.io()).toObservable()
            .map<LoadState<Item>> { result ->
                val (items, isEndReached) = pager.pageLoaded(result, pager.callbacks.onAdditionalSuccess)
                LoadState.NewItemsReceived(items, isEndReached)
            }
            .doOnSubscribe { pager.callbacks.onAdditionalLoading?.invoke() }
            .doOnError { pager.callbacks.onAdditionalError?.invoke(it) }
            .startWith(LoadState.AdditionalLoading)
            .onErrorReturn { LoadState.AdditionalLoadingError(it as ParsedError) }
    }
}
