package app.dispatch

import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.layout.m0_2
import androidx.lifecycle.viewModelScope
import app.ui.lambdas.PageSelectionListViewModel
import app.actions3.PagerState
import app.checkout3.PaymentMethodList
import app.compose.input.InputAction
import app.compose.widgets.ComposerSlot
import app.items.ItemMapper
import app.pageloading.PageLoader
import app.pageselection.detail.InitConstructorPageContinuation
import app.pageselection.detail.PageSelectionDetailViewModel
import app.pageselection.detail.PageSelectionItemsCallback
import app.pageselection.detail.PageSelectionLoadBlock
import app.pagination.PaginationState
import app.paginator.DefaultPagingController
import paging.PagingCallback
import paging2.PagingState
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.productpage2.ProductPageUpdate
import app.requests.RequestFactory
import app.reviewlist.ui.ReviewListState
import app.searchresult.SearchResultNavEvent
import app.searchresult.list.SearchResultViewModel
import app.validation.ValidatingHolder
import app.viewmodel.bindings.ViewModelLambda
import kotlin.Function1
import logging.Logger as Logger2
import ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesEffect
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesViewModel
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import app.errors.GenericError
import app.errors.ParsedError

/**
 * Behaviour is chosen by kind, and target and the argument are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException only when invoked.
 */
class ActionLambda : Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val target: Any?
    constructor(target: Any?, kind: Int) { this.kind = kind; this.target = target }
    override fun invoke(x: Any?): Any? = when (kind) {
        0 -> { (target as CheckoutPresenter).setPaymentMethods((x as PaymentMethodList).methods); Unit }
        1 -> { val vm = target as PageSelectionListViewModel; vm.reducer.reduce(PageSelectionAction.PagingStateAction(x as PagingState)); Unit }
        2 -> {
            (target as FavouritesViewModel).apply {
                // The incoming Boolean is ignored; anonymity is read from userInteractor on every
                // call.
                val isAnonymous = (x as Boolean?).let { userInteractor.isAnonymous() }
                when {
                    isAnonymous -> router.send(FavouritesEffect.ResetFavoritesEffect)
                    wasLoggedIn -> paginator.refresh()
                    else -> paginator.refresh()
                }
                // Records the anonymity just read, for the next emission to compare against.
                wasLoggedIn = isAnonymous
            }
            Unit
        }
        4 -> {
            val state = target as PagerState
            val value = x as m0_2
            // The scope call runs without recording reads in the current snapshot.
            val loaded = ViewHolderFactory.current()
            val readObserver = loaded?.getReadObserver()
            val last = ViewHolderFactory.enterNonObservable(loaded)
            try {
                value.a(state.prefetchIndex)
                Unit
            } finally {
                // Restored in finally, so an exception from the callback cannot leave reads
                // unrecorded.
                ViewHolderFactory.restoreNonObservable(loaded, last, readObserver)
            }
        }
        5 -> {
            (target as ProductStateEvent).let { event ->
                val state = x as ProductCardState.ContentState
                val reviewsState = state.reviewsState
                // Without loaded reviews, the state is returned unchanged.
                if (reviewsState !is ReviewListState.HasData) {
                    state
                } else {
                    val reviews = reviewsState.reviews
                    val mappedReviews = reviews.map { item ->
                        val evId = (event as ProductStateEvent.ReviewUpdated).review.reviewId
                        val isMatch = item.reviewId == evId
                        // Replaces only the review with the same id, keeping order, count,
                        // totalCount and hasSelfReview.
                        if (isMatch) event.review else item
                    }
                    state.copy(
                        reviewsState = ReviewListState.HasData(reviewsState.totalCount, mappedReviews, reviewsState.hasSelfReview)
                    )
                }
            }
        }
        7 -> {
            val slot = target as ComposerSlot
            val action = x as InputAction
            val cb = slot.actionRunner
            cb.runAction(action.value)
            Unit
        }
        8 -> {
            val vm: BaseViewModel = target as SearchResultViewModel
            val query = x as String
            vm.postSingleEvents(SearchResultNavEvent.NavOnFilters(query))
            Unit
        }
        9 -> {
            val frag = target as FlappyBirdGameFragment
            val screenSize = x as Pair<*, *>
            frag.viewModel.dispatch(GameEffect.ScreenSizeMeasured, screenSize)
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
            // The cast only checks the argument type; the callback itself is not used.
            x as OnBackPressedCallback
            frag.closeWithResult()
            Unit
        }
        else -> {
            val vm = target as PageSelectionDetailViewModel
            val dispatcher = vm.effects
            val r = x as ResultState<*>
            val loading = r is ResultState.Loading
            if (loading) {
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
                        dispatcher.send(ProductPageUpdate.ErrorUpdate(error))
                    }
                    is ResultState.Success -> {
                        val selection = r.value as PageSelection
                        dispatcher.send(ProductPageUpdate.PageSelectionUpdate(selection))
                        val fallbackError = GenericError.UNKNOWN
                        val pageStatus = selection.status
                        val methodCall = selection.content
                        // An enabled status leads to the constructor page; a null or disabled
                        // status leads to the paginated list.
                        if (pageStatus?.isEnabled == true) {
                            // Empty items end in the generic error. Null content does not count as
                            // empty, and goes on with an empty key and no args.
                            val shouldError = methodCall?.let { (it.items as List<*>).isEmpty() } == true
                            if (shouldError) {
                                dispatcher.send(ProductPageUpdate.ErrorUpdate(fallbackError))
                            } else {
                                dispatcher.send(ProductPageUpdate.LoadingUpdate(false))
                                // For example, null content gives key "" and args as an empty
                                // list.
                                val key = methodCall?.title ?: ""
                                val args = methodCall?.items ?: emptyList<String>()
                                CoroutineLauncher.launch(vm.viewModelScope, null, null, InitConstructorPageContinuation(args as List<*>, vm, key, null), 3)
                            }
                        } else {
                            val pagingController = DefaultPagingController(
                                PaginationState(),
                                PageLoader(RequestFactory(11)),
                                ItemMapper(8),
                                PageSelectionLoadBlock(1, null),
                                PageSelectionItemsCallback(vm, selection)
                            )
                            // Stored on the view model before start(), so anything reading
                            // vm.pagingController during loading sees this controller.
                            vm.pagingController = pagingController
                            val paginator = pagingController.paginator
                            if (paginator != null) {
                                val observable = paginator.observeState()
                                // The subscription is kept by the view model, so it is disposed
                                // together with it.
                                val disposable = observable.subscribe(ConsumerAdapter(ViewModelLambda(vm, 14), 9))
                                if (disposable != null) {
                                    vm.addDisposable(disposable)
                                }
                            }
                            val controller = vm.pagingController
                            controller?.start()
                            // Loading is cleared right after start(), not when the first page
                            // arrives.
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
