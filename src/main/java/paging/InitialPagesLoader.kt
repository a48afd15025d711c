/*
 * Reloads enough pages to cover itemCount items and emits Refreshing, then a single Refresh with
 * all items concatenated, or a RefreshError. The pager supplies the page size, the fetcher and the
 * page counter. currentPage is reset on subscribe and advanced once per loaded page.
 */
package paging

import app.errors.ParsedError
import io.reactivex.Observable
import io.reactivex.Single
import paging2.LoadState
import paging2.PagingRequestResult
import kotlin.math.ceil

class InitialPagesLoader<Item>(
    val itemCount: Int,
    val pager: PagingController<Item>,
) : () -> Observable<LoadState<Item>> {

    override fun invoke(): Observable<LoadState<Item>> {
        val requests = mutableListOf<Single<PagingRequestResult<Item>>>()
        val pageSize = pager.config.itemsByPage
        // For example, 45 items with 20 per page gives ceil(2.25) = 3 pages. Zero items gives an
        // empty 1..0 range, so no requests are made and Refresh carries an empty list with
        // isEndReached false.
        val pagesToLoad = ceil(itemCount.toDouble() / pageSize).toInt()
        // Page numbers here always start at 1, whatever config.initialPage is.
        for (page in 1..pagesToLoad) {
            pager.pageFetcher.invoke(page, pageSize).let { request ->
                pager.validatePage(request, page)?.let { return it }
                requests.add(request!!)
            }
        }
        // Pages are requested one after another, in page order, and shown together; the first
        // failing page ends the reload with its error.
        return Observable.fromIterable(requests)
            .concatMapSingle { it }
            .toList()
            .map<LoadState<Item>> { results ->
                var isEndReached = false
                val items = ArrayList<Item>()
                results.forEach { result ->
                    pager.currentPage = pager.config.updatePageAfterLoad(pager.currentPage)
                    items.addAll(result.items)
                    isEndReached = result.isEndReached(pager.currentPage, pageSize)
                }
                LoadState.Refresh(items, isEndReached)
            }
            .toObservable()
            .doOnSubscribe { pager.currentPage = pager.config.initialPage }
            .onErrorReturn { LoadState.RefreshError(it as ParsedError) }
            .startWith(LoadState.Refreshing)
    }
}
