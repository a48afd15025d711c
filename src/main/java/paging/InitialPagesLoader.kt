package paging

import actions.PagerAction
import adapters.FunctionWrapper
import checks.Preconditions
import converters.SingleConverter
import flows.ConcatSource
import flows.IterableSource
import flows.SourceWrapper
import handlers.ErrorFallback
import io.reactivex.Observable
import io.reactivex.Single
import mappers.PagingResultMapper
import paging2.LoadState
import singles.MappedSingle
import singles.OnErrorSingle
import kotlin.math.ceil

class InitialPagesLoader<Item>(
    val itemCount: Int,
    val pager: PagingController<Item>,
) : () -> Observable<LoadState<Item>> {

    override fun invoke(): Observable<LoadState<Item>> {
        val requests = mutableListOf<Single<*>>()
        val pageSize = pager.config.itemsByPage
        // Pages are counted by rounding up, so a partial last page is still fetched: 45 items at
        // 20 per page gives 3 pages. Zero items gives no pages and no requests.
        val pagesToLoad = ceil(itemCount.toDouble() / pageSize).toInt()
        for (page in 1..pagesToLoad) {
            // Pages are numbered from 1. A null request for any page ends the whole reload with
            // the error from validatePage, and the requests built so far are never subscribed.
            pager.pageFetcher.invoke(page, pageSize).let { request ->
                pager.validatePage(request, page)?.let { return it }
                requests.add(
                    OnErrorSingle(
                        MappedSingle(request!!, PagingFunction(PageResultMapper(page), 0)),
                        ErrorFallback()
                    )
                )
            }
        }
        // Pages are requested one after another, in page order.
        val source = IterableSource(requests)
        Preconditions.verifyPositive(2, "prefetch")
        val concatenated = ConcatSource(source).concatMap(SingleConverter.INSTANCE)
        // Refreshing is always the first emission, ahead of every page result.
        return SourceWrapper(concatenated).toObservable()
            .map(FunctionWrapper(PagingResultMapper(pager, 7), 2))
            .doOnSubscribe(SubscriptionConsumer(0, PagerAction(pager, 10)))
            .startWith(LoadState.Refreshing)
    }
}
