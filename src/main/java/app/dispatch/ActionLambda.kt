/*
 * Routes one incoming value to one of fourteen handlers picked by an integer kind, casting the
 * stored target and the argument to the types that handler needs. Kind and target are set once at
 * construction, so an instance always performs the same action, and callers build each callback
 * from a target plus a kind number. Most branches return Unit, while kind 5 returns a review state
 * and kind 11 returns a Boolean. A target or argument of the wrong type for the chosen kind fails
 * with ClassCastException when invoke runs.
 */
package app.dispatch

import androidx.activity.OnBackPressedCallback
import app.core2.ResultState
import androidx.compose.foundation.lazy.layout.m0_2
import androidx.lifecycle.viewModelScope
import app.ui.lambdas.PageSelectionListViewModel
import app.actions3.PagerState
import app.basket2.PromocodeState
import app.catalog.basket.ItemsSummary
import app.checkout3.PaymentMethodList
import app.compose.input.InputAction
import app.compose.widgets.ComposerSlot
import app.items.ItemMapper
import app.mainactivity.MappingFunction
import app.mappers.ResponseMapper
import app.navigation2.CallbackDispatcher
import app.navigation2.PreorderViewModel
import app.orders.PreorderProductRequest
import app.pageloading.PageLoader
import app.pageselection.detail.InitConstructorPageContinuation
import app.pageselection.detail.PageSelectionDetailViewModel
import app.pageselection.detail.PageSelectionItemsCallback
import app.pageselection.detail.PageSelectionLoadBlock
import app.pagination.PaginationState
import app.paginator.DefaultPagingController
import paging.PagingCallback
import paging2.PagingState
import app.preorder2.PreorderEvent
import app.preorder2.PreorderState
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.productcard.ProductCardViewModel
import app.productpage2.ProductPageUpdate
import app.reactive.SingleMapOperator
import app.requests.RequestFactory
import app.reviewlist.ui.ReviewListState
import app.searchresult.SearchResultNavEvent
import app.searchresult.list.SearchResultViewModel
import app.validation.ValidatingHolder
import app.viewmodel.bindings.ViewModelLambda
import io.reactivex.Single
import kotlin.Function1
import logging.Logger2
import ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesEffect
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import app.errors.GenericError
import app.errors.ParsedError

class ActionLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 12 falls through to the page selection
     * detail handler.
     */
    @JvmField val kind: Int
    /**
     * Receiver object that each branch casts to its own type; it stays fixed for the life of the
     * lambda.
     */
    @JvmField val target: Any?
    constructor(o: PreorderViewModel, single: Single<*>) { this.kind = 3; this.target = o }
    constructor(target: Any?, kind: Int) { this.kind = kind; this.target = target }
    override fun invoke(x: Any?): Any? = when (kind) {
        0 -> { (target as CheckoutPresenter).setPaymentMethods((x as PaymentMethodList).methods); Unit }
        1 -> { val vm = target as PageSelectionListViewModel; vm.reducer.reduce(PageSelectionAction.PagingStateAction(x as PagingState)); Unit }
        2 -> {
            (target as FavouritesViewModel).apply {
                // The anonymity flag is read from userInteractor; the argument is only cast and
                // takes no part in the result.
                val isAnonymous = (x as Boolean?).let { userInteractor.isAnonymous() }
                when {
                    // Anonymous users get the reset effect, and any other case refreshes the
                    // paginator.
                    isAnonymous -> router.send(FavouritesEffect.ResetFavoritesEffect)
                    wasLoggedIn -> paginator.refresh()
                    else -> paginator.refresh()
                }
                // Stores the current anonymity flag in wasLoggedIn, where the next call reads it.
                wasLoggedIn = isAnonymous
            }
            Unit
        }
        3 -> {
            (target as PreorderViewModel).run {
                val result = x as ResultState<*>
                val isLoading = result is ResultState.Loading
                if (isLoading) {
                    // Only the loading state shows the promocode spinner; the second when below
                    // handles every other state.
                    events.send(PreorderEvent.ShowPromocodeLoading)
                } else {
                    when (result) {
                        is ResultState.Loading, is ResultState.Failure, is ResultState.Success -> Unit
                    }
                }
                if (!isLoading) {
                    when (result) {
                        is ResultState.Failure -> {
                            // The failure's throwable must be a ParsedError, otherwise this cast
                            // throws.
                            val error = result.throwable as ParsedError
                            // Loading is stopped before the error is mapped, so the spinner ends
                            // even when the code is unknown.
                            events.send(PreorderEvent.StopPromocodeLoading)
                            // The error code is compared with four fixed codes, and any other code
                            // gives a null result.
                            val promocodeResult = when (error.code) {
                                "a6c99e0f-6a8b-4f9d-a0b5-9a6c598ee32b" -> PromocodeState.PromocodeResult.PromocodeExpired
                                "82ec2974-77bc-4bc2-836b-0294e43d8342" -> PromocodeState.PromocodeResult.PromocodeNotFound
                                "767b25de-053e-4426-aa6d-0ddb4189bb24" -> PromocodeState.PromocodeResult.PromocodeInitial
                                "d94b19cc-114f-4f44-9cc4-4138e80a87b9" -> PromocodeState.PromocodeResult.PromocodeInvalid
                                else -> null
                            }
                            // The result is sent even when it is null, so listeners always get an
                            // update after a failure.
                            events.send(PreorderEvent.BookmarkItemLoaded(promocodeResult))
                        }
                        is ResultState.Success -> {
                            val summary = result.value as ItemsSummary?
                            val code = summary?.promocode?.code
                            val isApplied = summary?.promocode?.isApplied
                            // A success result needs both the code and the applied flag; a
                            // promocode with a code but a null isApplied sends null instead.
                            if (code != null && isApplied != null) {
                                events.send(PreorderEvent.BookmarkItemLoaded(PromocodeState.PromocodeResult.PromocodeSuccess(code, isApplied)))
                            } else {
                                events.send(PreorderEvent.BookmarkItemLoaded(null))
                            }
                            // Product id and quantity are read from the current state at this
                            // moment, not when the request completes.
                            val bkProduct = (events.state.value as PreorderState).preorderProductState.product.getBkId()
                            val quantity = (events.state.value as PreorderState).preorderProductState.quantity
                            // The fetched value is mapped through a request built from the loader,
                            // the product id and the quantity.
                            val request = SingleMapOperator(
                                productLoader.source.fetch(),
                                FunctionAdapter(PreorderProductRequest(productLoader, bkProduct, quantity), 9)
                            )
                            // The response is mapped again and subscribed with a
                            // CallbackDispatcher bound to this view model.
                            subscribeSingle(SingleMapOperator(request, MappingFunction(ResponseMapper(2), 1)), CallbackDispatcher(this, 0))
                        }
                        is ResultState.Loading -> Unit
                    }
                }
                Unit
            }
        }
        4 -> {
            val state = target as PagerState
            val value = x as m0_2
            // The scope call runs without recording reads in the current snapshot.
            val loaded = ViewHolderFactory.current()
            val readObserver = loaded?.getReadObserver()
            val last = ViewHolderFactory.enterNonObservable(loaded)
            // The finally block restores the earlier snapshot state even if the call below throws.
            try {
                // Hands the pager's prefetchIndex to the argument while reads are not recorded.
                value.a(state.prefetchIndex)
                Unit
            } finally {
                ViewHolderFactory.restoreNonObservable(loaded, last, readObserver)
            }
        }
        5 -> {
            (target as ProductStateEvent).let { event ->
                val state = x as ProductCardState.ContentState
                val reviewsState = state.reviewsState
                // Any state without loaded reviews is returned unchanged.
                if (reviewsState !is ReviewListState.HasData) {
                    state
                } else {
                    val reviews = reviewsState.reviews
                    val mappedReviews = reviews.map { item ->
                        val evId = (event as ProductStateEvent.ReviewUpdated).review.reviewId
                        val isMatch = item.reviewId == evId
                        // Replaces the match by id; for example, reviews with ids 1, 2 and 3 and
                        // an update for id 2 give 1, the updated review, 3.
                        if (isMatch) event.review else item
                    }
                    // totalCount and hasSelfReview are kept, and only the review list changes.
                    state.copy(
                        reviewsState = ReviewListState.HasData(reviewsState.totalCount, mappedReviews, reviewsState.hasSelfReview)
                    )
                }
            }
        }
        6 -> {
            val vm = target as ProductCardViewModel
            val r = x as ResultState<*>
            val loading = r is ResultState.Loading
            if (!loading) {
                when (r) {
                    is ResultState.Failure -> {
                        val error = r.throwable as ParsedError
                        // A failure is only logged; no state update is sent.
                        Logger2.instance.e(error)
                    }
                    is ResultState.Success -> {
                        val fav = r.value as Boolean
                        // A false value sends WithToggle(false), and a true value sends
                        // NotNeededState.
                        if (!fav) {
                            vm.stateHolder.send(ProductStateEvent.ProductStateUpdate(ToggleState.WithToggle(fav)))
                        } else {
                            vm.stateHolder.send(ProductStateEvent.ProductStateUpdate(ToggleState.NotNeededState))
                        }
                    }
                    is ResultState.Loading -> Unit
                }
            }
            Unit
        }
        7 -> {
            val slot = target as ComposerSlot
            val action = x as InputAction
            val cb = slot.actionRunner
            // Forwards only the action's value to the slot's runner.
            cb.runAction(action.value)
            Unit
        }
        8 -> {
            val vm: BaseViewModel = target as SearchResultViewModel
            val query = x as String
            // The search query string becomes a filter navigation event.
            vm.postSingleEvents(SearchResultNavEvent.NavOnFilters(query))
            Unit
        }
        9 -> {
            val frag = target as FlappyBirdGameFragment
            val screenSize = x as Pair<*, *>
            // The measured screen size pair is dispatched to the game view model together with
            // ScreenSizeMeasured.
            frag.getViewModel().dispatch(GameEffect.ScreenSizeMeasured, screenSize)
            Unit
        }
        10 -> {
            val holder = target as PagingCallback
            val data = x as List<*>
            (holder.onInitialSuccess)?.invoke(data)
            Unit
        }
        11 -> {
            val holder = target as ValidatingHolder
            val item = x
            val cb = holder.validator
            // Without a validator every value is accepted.
            cb?.isValid(item) ?: true
        }
        12 -> {
            val frag = target as EditProfileFragment
            // The back callback is only cast; closing with a result does not depend on it.
            x as OnBackPressedCallback
            frag.closeWithResult()
            Unit
        }
        else -> {
            // Every kind not matched above ends here, casting the target to
            // PageSelectionDetailViewModel.
            val vm = target as PageSelectionDetailViewModel
            val dispatcher = vm.effects
            val r = x as ResultState<*>
            val loading = r is ResultState.Loading
            if (loading) {
                // Only the loading state turns the loading indicator on.
                dispatcher.send(ProductPageUpdate.LoadingUpdate(true))
            } else {
                when (r) {
                    is ResultState.Loading, is ResultState.Failure, is ResultState.Success -> Unit
                }
            }
            if (!loading) {
                when (r) {
                    is ResultState.Failure -> {
                        val error = r.throwable as ParsedError
                        Logger2.instance.e(error)
                        // The parsed error is logged and also published so the page can show it.
                        dispatcher.send(ProductPageUpdate.ErrorUpdate(error))
                    }
                    is ResultState.Success -> {
                        val selection = r.value as PageSelection
                        // The selection is published before the enabled check, so both paths below
                        // start from it.
                        dispatcher.send(ProductPageUpdate.PageSelectionUpdate(selection))
                        val fallbackError = GenericError.UNKNOWN
                        val pageStatus = selection.status
                        val methodCall = selection.content
                        // A null status or a disabled one takes the paging path in the else
                        // branch.
                        if (pageStatus?.isEnabled == true) {
                            // shouldError is true only when content exists and its items are
                            // empty; null content gives false and continues with an empty key and
                            // list.
                            val shouldError = methodCall?.let { (it.items as List<*>).isEmpty() } == true
                            if (shouldError) {
                                dispatcher.send(ProductPageUpdate.ErrorUpdate(fallbackError))
                            } else {
                                dispatcher.send(ProductPageUpdate.LoadingUpdate(false))
                                // A missing title falls back to an empty key.
                                val key = methodCall?.title ?: ""
                                val args = methodCall?.items ?: emptyList<String>()
                                // Starts the page set-up coroutine in viewModelScope with the
                                // items, the view model and the key.
                                CoroutineLauncher.launch(vm.viewModelScope, null, null, InitConstructorPageContinuation(args as List<*>, vm, key, null), 3)
                            }
                        } else {
                            // A new controller is built for each success and replaces any earlier
                            // one in vm.pagingController.
                            val pagingController = DefaultPagingController(
                                PaginationState(),
                                PageLoader(RequestFactory(11)),
                                ItemMapper(8),
                                PageSelectionLoadBlock(1, null),
                                PageSelectionItemsCallback(vm, selection)
                            )
                            vm.pagingController = pagingController
                            val paginator = pagingController.paginator
                            if (paginator != null) {
                                val observable = paginator.observeState()
                                // Paginator states are fed to a view model handler, and the
                                // disposable is registered with the view model.
                                val disposable = observable.subscribe(ConsumerAdapter(ViewModelLambda(vm, 14), 9))
                                if (disposable != null) {
                                    vm.addDisposable(disposable)
                                }
                            }
                            val controller = vm.pagingController
                            // The controller starts only after the state subscription is in place,
                            // so the subscriber is attached before loading begins.
                            controller?.start()
                            // The loading indicator is turned off right after paging starts.
                            dispatcher.send(ProductPageUpdate.LoadingUpdate(false))
                        }
                    }
                    is ResultState.Loading -> Unit
                }
            }
            Unit
        }
    }
}
