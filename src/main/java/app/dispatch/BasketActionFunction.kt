/*
 * Runs one of six actions selected by tag when invoked with one argument: a basket update, placing
 * layout children, mapping a sign-in API error to a UI event, emitting lazy-list rows, reacting to
 * a hidden sheet, or moving basket items in parallel. The two captured values are opaque and are
 * cast on each call to the types the tag expects, so a mismatched pairing throws
 * ClassCastException at call time. TaggedCallback with tag 0 casts the result to SingleSource,
 * which the Unit-returning branches cannot satisfy.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import app.actions.FunctionAdapter
import app.catalog.basket.BasketItem
import basketservice.BasketService
import composables.ComposableLambda
import errors.ErrorMessages
import fallbacks.ResultFunction
import flowables.CollectedFlowable
import flowables.IterableFlowable
import flowables.MergedFlowable
import geometry.IntOffset
import io.reactivex.Flowable
import layout.Placeable
import lazylist.LazyColumnScope
import lists.ItemList
import material.SheetState
import network.ApiError
import orders.OrderParams
import reducers.TaggedReducer
import schedulers.AppSchedulers
import signin.SignInViewModel
import signinstate.LoadingState
import signinstate.SignInEvent
import singles.ErrorRecoveringSingle
import singles.MappedSingle
import tuples.ValuePair

/** Lambda holder whose behaviour is chosen by [tag]; [first] and [second] are the captured values. */
class BasketActionFunction(
    @JvmField val first: Any?,
    @JvmField val tag: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val tag = this.tag
        val second = this.second
        val first = this.first
        when (tag) {
            0 -> {
                val interactor = first as CheckoutInteractor
                val params = second as OrderParams
                val basketId = p1 as String
                // The second argument is passed as null, and the session is read from the store on
                // each call rather than captured.
                return interactor.basketRepository.updateBasket(basketId, null, params, interactor.sessionStore.getSession())
            }
            1 -> {
                val placed = first as List<*>?
                val lazilyPlaced = second as List<*>?
                val scope = p1 as Placeable.PlacementScope
                // Both lists may be null and are then skipped; every fixed-offset item is placed
                // before any item whose offset is computed at placement time.
                if (placed != null) {
                    val size = placed.size
                    for (i in 0 until size) {
                        val pair = placed[i] as ValuePair<*, *>
                        Placeable.PlacementScope.place(scope, pair.first as Placeable, (pair.second as IntOffset).packedValue)
                    }
                }
                if (lazilyPlaced != null) {
                    val size = lazilyPlaced.size
                    for (i in 0 until size) {
                        val pair = lazilyPlaced[i] as ValuePair<*, *>
                        val placeable = pair.first as Placeable
                        val offset = pair.second as (() -> Any?)?
                        // A missing offset provider places the item at the origin.
                        Placeable.PlacementScope.place(scope, placeable, if (offset != null) (offset.invoke() as IntOffset).packedValue else 0L)
                    }
                }
                return Unit
            }
            2 -> {
                val viewModel = first as SignInViewModel
                val fallbackError = second as ApiError
                val error = p1 as ApiError
                viewModel.loadingState.post(LoadingState.Idle)
                val code = error.code
                val event: SignInEvent
                // 429 is tested before the generic 4xx rule, so it yields an error message built
                // from this error instead of InvalidRequest. Example: 429 gives Error, 404 gives
                // InvalidRequest, 503 gives ServerError, and a null code or 302 gives Error built
                // from the captured fallbackError rather than the received one.
                if (code == "429") {
                    event = SignInEvent.Error(ErrorMessages.fromError(error))
                } else {
                    val isClientError: Boolean? = code?.startsWith("4", false)
                    event = if (isClientError == true) {
                        SignInEvent.InvalidRequest
                    } else if (code?.startsWith("5", false) == true) {
                        SignInEvent.ServerError
                    } else {
                        SignInEvent.Error(ErrorMessages.fromError(fallbackError))
                    }
                }
                viewModel.sendEvents(event)
                return Unit
            }
            3 -> {
                val onItemClick = second as Function1<Any?, Any?>
                val scope = p1 as LazyColumnScope
                // The item count, key provider and content provider all come from the same
                // captured list, so keys and rows stay index-aligned; onItemClick is forwarded
                // into each row's content.
                val size = (first as List<*>).size
                val keys = ItemList.ItemKeys(first)
                val content = ItemList.ItemContent(first, onItemClick)
                scope.items(size, null, keys, ComposableLambda(802480018, content, true))
                return Unit
            }
            4 -> {
                val sheetState = first as SheetState
                val onHidden = second as () -> Any?
                val error = p1 as Throwable?
                if (!sheetState.isVisible()) {
                    onHidden.invoke()
                }
                return Unit
            }
            else -> {
                // Any tag other than 0 to 4 lands here: one move request per basket item, each
                // subscribed on the background scheduler and wrapped with its own fallback before
                // merging. An empty item list still goes through the merge, collect and mapping
                // steps.
                val items = first as List<*>
                val service = second as BasketService
                val basketId = p1 as String
                val requests = ArrayList<Any>()
                for (item in items as List<BasketItem>) {
                    val api = service.basketApi
                    val itemId = item.itemId
                    val request = api.moveItem(basketId, item.offerId, itemId, true).subscribeOn(AppSchedulers.background)
                    val fallback = ResultFunction(6)
                    requests.add(ErrorRecoveringSingle(request, fallback))
                }
                val bufferSize = Flowable.a
                val source = IterableFlowable(requests)
                val merged = MergedFlowable(source, Flowable.a)
                val collected = CollectedFlowable(merged)
                val reducer = TaggedReducer(8)
                val adapter = FunctionAdapter(reducer, 11)
                return MappedSingle(collected, adapter)
            }
        }
    }
}
