/*
 * Turns one function object into any of twenty-three callbacks, chosen by an integer case id and
 * fed one value captured when the object is built. invoke passes both the captured value and its
 * call argument to a private top-level handler. Each handler casts both to the types it expects,
 * so pairing a case id with the wrong captured object fails with ClassCastException. Many handlers
 * consume a ResultState stream in Loading, Failure and Success phases and push events into a view
 * model. Others rebuild product lists, build Rx chains or set Compose layout and graphics values,
 * and only some return Unit.
 */
package app.lambdas

import app.analytics.AnalyticsTracker
import app.analytics.EndReviewFormEvent
import android.net.Uri
import androidx.compose.ui.platform.InspectorInfo
import cardpayment.CardPaymentViewModel
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.checkout.rx.CheckoutActor
import checkout2.CheckoutEffect
import citysearch.CitySearchRequestAnswer
import app.city2.CitySearchState
import app.city2.CitySelectState2
import app.city2.CitySelectViewModel
import app.errors.GenericError
import app.errors.ParsedError
import favorites.FavoriteProductsRepository
import focus.FocusState
import geometry.Offset
import graphics.GraphicsLayerScope
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import api.ApiResponse
import layout.Placeable
import logging.Logger
import app.network.HttpErrorMapper
import almeza.CyteRenEvent
import cyteren.CyteRenViewModel
import app.orderdetail.OrderDetailViewModel
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import orderlist.OrdersListViewModel
import app.orders3.OrdersEvent
import app.pageselection.detail.PageSelectionDetailViewModel
import app.group.ItemGroup
import paging2.PagingRequestResult
import paging2.PagingState
import app.payment.PayForOrderResult
import app.productcard.ProductCardViewModel
import domain.ProductCardDomain
import app.product.actions.ProductStateEvent
import app.product.state.ProductState
import app.refresh.PullRefreshState
import reservation.map.MapEvent
import reservationmap.MapState
import reservationmapping.toReservedOrder
import app.paging.reservations.ReservationsViewModel
import app.core2.ResultState
import app.mainactivity.DispatchingFunction
import ru.galtano.mobile.model.commonRepositories.product.GoodsType
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import ru.galtano.mobile.model.remoteDataModels.reservation.ReservedOrderDto
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewArgs
import app.snackbar.SnackbarType
import unit.Density
import utils.ArrayUtils
import writereview.WriteReviewViewModel
import app.writereview.PostResult
import app.writereview.WriteReviewEvent

/**
 * Holds the object a handler closes over and the case id that picks the handler, and implements a
 * one-argument function so it can be passed anywhere a Kotlin lambda of that shape is taken.
 */
class DispatchLambda(
    val captured: Any?,
    val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Takes the case id second and the captured object third, and passes just those two on to the
     * primary constructor.
     */
    constructor(unused: Any?, caseId: Int, captured: Any?) : this(captured, caseId)

    /**
     * The result type depends on the case: Unit for side-effect handlers, otherwise a list, an Rx
     * chain, an Offset or a copied state.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> invoke0(captured, value)
            1 -> invoke1(captured, value)
            2 -> invoke2(captured, value)
            3 -> invoke3(captured, value)
            4 -> invoke4(captured, value)
            5 -> invoke5(captured, value)
            6 -> invoke6(captured, value)
            7 -> invoke7(captured, value)
            8 -> invoke8(captured, value)
            9 -> invoke9(captured, value)
            10 -> invoke10(captured, value)
            11 -> invoke11(captured, value)
            12 -> invoke12(captured, value)
            13 -> invoke13(captured, value)
            14 -> invoke14(captured, value)
            15 -> invoke15(captured, value)
            16 -> invoke16(captured, value)
            17 -> invoke17(captured, value)
            18 -> invoke18(captured, value)
            19 -> invoke19(captured, value)
            20 -> invoke20(captured, value)
            // Ids 0 to 21 each map to the handler of the same number; every other id, including
            // negative ones, reaches invoke22.
            21 -> invoke21(captured, value)
            else -> invoke22(captured, value)
        }
    }
}

/**
 * Publishes the captured padding to Compose inspector tooling under the key paddingValues and
 * changes nothing else.
 */
private fun invoke0(captured: Any?, value: Any?): Any? {
    captured as PaddingValues
    val dest = value as InspectorInfo
    dest.properties["paddingValues"] = captured
    return Unit
}

/**
 * Handles a review submission result in three passes over the same value: the first marks Loading
 * and rejects any unknown ResultState subclass, the second handles Success and the third handles
 * Failure, so exactly one branch acts per emission.
 */
private fun invoke1(captured: Any?, value: Any?): Any? {
    captured as WriteReviewViewModel
    val result = value as ResultState<*>

    var isLoading = false
    if (result is ResultState.Loading) {
        isLoading = true
        // While the request is loading, the thanks state is dismissed through the state holder.
        captured.stateHolder.reduce(WriteReviewEvent.ThanksDismissed)
    } else if (result !is ResultState.Failure && result !is ResultState.Success) {
        throw NoWhenBranchMatchedException()
    }

    // Success logs the end of the review form with the product id and whether the goods type is
    // BOOK. It then reduces SendClicked and Loading(false) together.
    if (!isLoading && result !is ResultState.Failure) {
        if (result !is ResultState.Success) throw NoWhenBranchMatchedException()
        // Success carries no payload here; a value that is not Unit makes this cast throw.
        val success = result.value as Unit
        val reviewLoader = captured.loader
        val productId = captured.getArgs().product.id
        val isBook = captured.getArgs().product.goodsType == GoodsType.BOOK
        val tracker = reviewLoader.tracker as AnalyticsTracker
        tracker.logEvent(EndReviewFormEvent(tracker, productId, isBook))
        captured.stateHolder.reduceAll(
            WriteReviewEvent.SendClicked,
            WriteReviewEvent.Loading(false),
        )
    }

    if (!isLoading) {
        if (result is ResultState.Failure) {
            // The failure throwable must be a ParsedError; any other throwable makes this cast
            // throw before the loading flag is cleared.
            val t = result.throwable as ParsedError
            Logger.e(t)
            captured.stateHolder.reduce(WriteReviewEvent.Loading(false))
            // The user-facing text comes from HttpErrorMapper for the parsed error and is sent as
            // a one-shot event, not as reduced state.
            captured.postSingleEvents(PostResult.PostResultError(HttpErrorMapper.messageOf(t)))
        } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
        }
    }

    return Unit
}

/**
 * Builds a new list of the same size and order in which every product whose bkId equals the
 * event's productId is replaced by a copy with the new bookmark flag. For example, with three
 * products where only the second matches, the result holds the first and third unchanged and a
 * rebuilt second; duplicates with the same id are all rebuilt.
 */
private fun invoke2(captured: Any?, value: Any?): Any? {
    captured as ProductStateEvent
    val productList = value as List<*>
    // Only the AnotherProductChangeProductBookmark subtype is accepted, since its isBookmarked
    // flag is read below.
    val bookmark = captured as ProductStateEvent.AnotherProductChangeProductBookmark
    val bookId =
        captured.productId

    var i = 0
    val newList = ArrayList<Any?>(productList.size)
    val size = productList.size
    while (i < size) {
        var product = productList[i]
        // Every element must be a ProductCatalogStateful, otherwise the loop throws partway
        // through.
        product as ProductCatalogStateful

        if (bookId == product.getBkId()) {
            product = product.changeBookmarkState(product, bookmark.isBookmarked)
        }

        newList.add(product)
        i = i + 1
    }

    return newList
}

/**
 * Returns the Rx chain for the personal offer of the current product, built from the product id as
 * a string, the domain product's discount price and a fixed 0. Errors are logged by doOnError and
 * still flow downstream, while a successful response is mapped to domain form and merged into the
 * incoming domain by applyPersonalOffer.
 */
private fun invoke3(captured: Any?, value: Any?): Any? {
    captured as ProductCardViewModel
    val domain = value as ProductCardDomain

    val repository = captured.productRepository
    val productId = captured.productId.toString()
    val discountPrice = domain.product.getDiscountPrice()
    val remote = repository.remote

    return remote.apiRequestHelper(remote.api.getProductPersonal(productId, discountPrice, 0))
        .map { response -> response.toDomain() }
        .doOnError { Logger.e(it) }
        .map { personal -> captured.applyPersonalOffer(domain, personal) }
}

private fun invoke4(captured: Any?, value: Any?): Any? {
    captured as Placeable
    // Places the captured child at offset 0,0 in the parent's layout scope.
    Placeable.PlacementScope.placeRelative(value as Placeable.PlacementScope, captured, 0, 0)
    return Unit
}

private fun invoke5(captured: Any?, value: Any?): Any? {
    // Runs when a subscription starts: the Disposable argument is only type-checked, and the
    // captured dispatcher receives a Loading state so the UI can show progress before any result
    // arrives.
    captured as DispatchingFunction
    value as Disposable
    captured.invoke(ResultState.Loading<Any?>())
    return Unit
}

private fun invoke6(captured: Any?, value: Any?): Any? {
    captured as () -> Any?
    value as Density
    // The Density argument is ignored; the offset comes from calling the captured lambda, whose
    // result must be an Offset.
    return captured.invoke() as Offset
}

/**
 * Enriches a checkout effect with a price summary. Without a selected payment method the effect is
 * emitted unchanged at once; otherwise the summary is requested with the method's API value, the
 * order items and the subscription flag, handed to onSummaryLoaded on success, and the original
 * effect is emitted in place of the summary.
 */
private fun invoke7(captured: Any?, value: Any?): Any? {
    captured as CheckoutActor
    val inputEffect = value as CheckoutEffect

    val checkoutData = captured.dependencies.checkoutRepository.getCheckoutData()
    val selectedPaymentMethod = checkoutData.selectedPaymentMethod

    if (selectedPaymentMethod == null) return Observable.just(inputEffect)

    return captured.requestSummary(
        paymentMethod = selectedPaymentMethod.methodType.toApiValue(),
        orderItems = checkoutData.orderItems,
        isSubscribed = checkoutData.subscription.isEnabled,
    )
        .doOnSuccess { summary -> captured.onSummaryLoaded(summary) }
        .toObservable()
        .map { inputEffect }
}

private fun invoke8(captured: Any?, value: Any?): Any? {
    captured as androidx.compose.runtime.MutableState<Boolean>
    // Mirrors the focus callback into the captured boolean state so composables reading it
    // recompose on focus change.
    captured.setValue((value as FocusState).isFocused)

    return Unit
}

/**
 * Expects a pair of tag strings and a count. The tags go through toSet before addTags, so
 * duplicates collapse, and the count is pushed to favoriteCount with onNext; for example, tags a,
 * a, b and count 5L add a and b and emit 5.
 */
private fun invoke9(captured: Any?, value: Any?): Any? {
    captured as FavoriteProductsRepository
    val pair = value as Pair<*, *>

    val favoriteSelection = captured.favoriteSelection
    favoriteSelection.addTags((pair.first as Iterable<*>).map { it as String }.toSet())
    captured.favoriteSelection.favoriteCount.onNext((pair.second as Number).toInt())

    return Unit
}

/**
 * Turns a city search result into store events; Loading dispatches nothing.
 */
private fun invoke10(captured: Any?, value: Any?): Any? {
    captured as CitySelectViewModel
    val result = value as ResultState<*>

    val store = captured.store

    var isLoading = false
    if (result is ResultState.Loading) {
        isLoading = true
    } else if (result !is ResultState.Failure && result !is ResultState.Success) {
        throw NoWhenBranchMatchedException()
    }

    if (!isLoading && result !is ResultState.Failure) {
        if (result !is ResultState.Success) throw NoWhenBranchMatchedException()
        val answer = result.value as CitySearchRequestAnswer
        val userSearchRequest =
            (store.state.value as CitySelectState2).userSearchRequest.input.text

        // The current input text wins over the answer: a blank query or one shorter than two
        // characters sends Retry even when cities came back. With query ab and an empty answer the
        // result is Empty; with query ab and two cities it is SearchCitiesSucceed carrying the
        // cities and the query the server answered.
        if (userSearchRequest.isBlank() || userSearchRequest.length < 2) {
            store.onEvent(CitySearchState.Retry)
        } else if (answer.answer.isEmpty()) {
            store.onEvent(CitySearchState.Empty)
        } else {
            store.onEvent(
                CitySearchState.SearchCitiesSucceed(
                    answer.answer,
                    answer.answeredQuery,
                ),
            )
        }
    }

    if (!isLoading) {
        if (result is ResultState.Failure) {
            val t = result.throwable as ParsedError
            Logger.e(t)
            // Any failure is logged and mapped to the single Failure event, with no detail from
            // the error passed on.
            store.onEvent(CitySearchState.Failure)
        } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
        }
    }

    return Unit
}

/**
 * Only Success acts; Loading and Failure are ignored. A success value of 3 stores 3 in pageSize
 * and sends NewTopBarState(true), while 0 sends NewTopBarState(false).
 */
private fun invoke11(captured: Any?, value: Any?): Any? {
    captured as CyteRenViewModel
    val result = value as ResultState<*>

    if (result !is ResultState.Loading && result !is ResultState.Failure) {
        if (result !is ResultState.Success) throw NoWhenBranchMatchedException()
        val unreadCount = (result.value as Number).toInt()
        captured.pageSize = unreadCount
        captured.router.handleEvent(
            CyteRenEvent.NewTopBarState(unreadCount > 0),
        )
    }

    return Unit
}

/**
 * Returns a copy of one product whose bookmark flag is true only if its bkId is in the action's
 * favoriteProductsIds; the captured action must be ProductsBookmarkStateUpdated.
 */
private fun invoke12(captured: Any?, value: Any?): Any? {
    captured as DashboardAction
    val product = value as ProductCatalogStateful

    return product.changeBookmarkState(
        product,
        product.getBkId() in (captured as DashboardAction.ProductsBookmarkStateUpdated).favoriteProductsIds,
    )
}

/**
 * Drives the download-all-certificates flow. Each state update copies the certificate loading
 * state read at that moment and changes only isDownloadAllPdfLoading, so other fields of that
 * state are kept.
 */
private fun invoke13(captured: Any?, value: Any?): Any? {
    captured as OrderDetailViewModel
    val result = value as ResultState<*>

    var isLoading = false
    if (result is ResultState.Loading) {
        isLoading = true
        captured.lifecycleOwner.onEvent(
            OrderDetailEvent.CertificateLoadingEvent(
                captured.lifecycleOwner.state.value.certificateLoadingState
                    .copy(isDownloadAllPdfLoading = true),
            ),
        )
    } else if (result !is ResultState.Failure && result !is ResultState.Success) {
        throw NoWhenBranchMatchedException()
    }

    if (!isLoading && result !is ResultState.Failure) {
        if (result !is ResultState.Success) throw NoWhenBranchMatchedException()
        // Each saved file URI is posted as its own navigation event, in list order; an empty list
        // posts none but still clears the flag and shows the success snackbar.
        for (uri in result.value as List<Uri>) {
            captured.postSingleEvents(OrderNavigationEvent.NavExternalUri(uri))
        }
        captured.lifecycleOwner.onEvent(
            OrderDetailEvent.CertificateLoadingEvent(
                captured.lifecycleOwner.state.value.certificateLoadingState
                    .copy(isDownloadAllPdfLoading = false),
            ),
        )
        captured.postSingleEvents(
            OrderNavigationEvent.ShowSnackbar(
                "Сертификаты сохранены в загрузки",
                SnackbarType.SUCCESS,
            ),
        )
    }

    if (!isLoading) {
        if (result is ResultState.Failure) {
            // Failure logs the parsed error, clears the loading flag and shows the error snackbar;
            // a throwable that is not a ParsedError throws here instead.
            val t = result.throwable as ParsedError
            Logger.e(t)
            captured.lifecycleOwner.onEvent(
                OrderDetailEvent.CertificateLoadingEvent(
                    captured.lifecycleOwner.state.value.certificateLoadingState
                        .copy(isDownloadAllPdfLoading = false),
                ),
            )
            captured.postSingleEvents(
                OrderNavigationEvent.ShowSnackbar(
                    "Не удалось скачать PDF-файл с сертификатами. Пожалуйста, попробуйте ещё раз через пару минут.",
                    SnackbarType.ERROR,
                ),
            )
        } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
        }
    }

    return Unit
}

private fun invoke14(captured: Any?, value: Any?): Any? {
    captured as OrdersListViewModel
    // Hands each new paging state straight to the router as an OrdersLoaded event.
    captured.router.handleEvent(OrdersEvent.OrdersLoaded(value as PagingState<*>))
    return Unit
}

private fun invoke15(captured: Any?, value: Any?): Any? {
    // Delegates to the repository and returns whatever count it extracts from the response.
    return (captured as ProductsRepository).extractHighlightedProductsCount(value as ApiResponse<*>)
}

private fun invoke16(captured: Any?, value: Any?): Any? {
    captured as (Int) -> Unit
    // Forwards the value to the captured callback; a value that is not an Int fails the cast.
    captured.invoke(value as Int)
    return Unit
}

/**
 * Keeps the reserving quantity within what the selected points allow after the points change.
 */
private fun invoke17(captured: Any?, value: Any?): Any? {
    captured as MapEvent.UpdatePoints

    val state = value as MapState.OnMap
    val newCount = state.reservingProductQuantity
    val points = captured.points

    // The quantity becomes the smaller of the requested count and the value orZero yields for the
    // available quantity; for example, 5 requested against 3 gives 3.
    val quantity = ArrayUtils.orZero(points?.availableQuantity).let {
        if (newCount > it) it else newCount
    }

    // Plus stays enabled only while the quantity is below the points' availableQuantity and is off
    // when there are no points; minus needs at least 2, so a quantity of 3 out of 3 enables minus
    // and disables plus.
    return state.copy(
        reservingProductQuantity = quantity,
        isPlusEnabled = points?.let { quantity < it.availableQuantity } ?: false,
        isMinusEnabled = quantity > 1,
    )
}

private fun invoke18(captured: Any?, value: Any?): Any? {
    captured as ReservationsViewModel
    val dto = value as ApiResponse<*>

    // Each element of data must be a ReservedOrderDto and is mapped in order to a reserved order.
    val items = (dto.data as Iterable<*>).map { toReservedOrder(it as ReservedOrderDto) }
    // The group's total comes from the response meta parsed as Meta with the app's JSON parser; a
    // missing meta, pagination or total reaches toIntOrZero as null.
    return ItemGroup(
        ArrayUtils.toIntOrZero(
            dto.meta?.get(Meta::class.java, captured.appInfoProvider.jsonParser)
                ?.pagination?.total,
        ),
        items,
    )
}

private fun invoke19(captured: Any?, value: Any?): Any? {
    captured as PageSelectionDetailViewModel
    val result = value as PagingRequestResult<*>

    // Reports the loaded items under the page title as the screen name and leaves the result
    // itself unchanged.
    captured.analytics.trackProductList(
        items = result.items,
        screenName = captured.getPageTitle(),
    )

    return Unit
}

private fun invoke20(captured: Any?, value: Any?): Any? {
    captured as PullRefreshState
    val scope = value as GraphicsLayerScope

    // Moves the indicator up by its own height plus the current pull offset: offset 0 with height
    // 100 gives -100, which puts it just above the top, and offset 100 gives 0. Because the offset
    // is read inside the layer block, changes to it re-run this block.
    scope.translationY =
        (captured.indicatorOffset as androidx.compose.runtime.MutableFloatState).floatValue - scope.size.height

    return Unit
}

/**
 * A Success with success == true refreshes the order, dispatches PaymentSucceeded and goes back after a
 * delay. Otherwise a non-empty acvForm opens the payment web view, and anything else dispatches an
 * unknown error. A Failure dispatches the parsed error.
 */
private fun invoke21(captured: Any?, value: Any?): Any? {
    captured as CardPaymentViewModel
    val result = value as ResultState<*>

    var isLoading = false
    if (result is ResultState.Loading) {
        isLoading = true
        // Loading only dispatches PaymentStarted.
        captured.store.dispatch(PaymentAction.PaymentStarted)
    } else if (result !is ResultState.Failure && result !is ResultState.Success) {
        throw NoWhenBranchMatchedException()
    }

    if (!isLoading && result !is ResultState.Failure) {
        if (result !is ResultState.Success) throw NoWhenBranchMatchedException()
        // The payload may be null; null has no acvForm, so it ends in the unknown-error branch.
        val data = result.value as PayForOrderResult?
        if (data?.success == true) {
            // The certificate flag is set before the order refresh, the success action and the
            // delayed back navigation run.
            captured.isCertificate = true
            captured.refreshOrder()
            captured.store.dispatch(PaymentAction.PaymentSucceeded)
            captured.backWithDelay()
        } else if (!data?.acvForm.isNullOrEmpty()) {
            // Reached only when acvForm is non-empty, so the web view always receives the form
            // text.
            captured.postSingleEvents(
                NavigationEvent.NavigateToPaymentWebView(
                    PaymentWebViewArgs(data?.acvForm ?: ""),
                ),
            )
        } else {
            captured.store.dispatch(PaymentAction.SavedCardSelected(GenericError.UNKNOWN))
        }
    }

    if (!isLoading) {
        if (result is ResultState.Failure) {
            val t = result.throwable as ParsedError
            Logger.e(t)
            // The parsed failure is logged and dispatched to the store with SavedCardSelected.
            captured.store.dispatch(PaymentAction.SavedCardSelected(t))
        } else if (result !is ResultState.Success) {
            throw NoWhenBranchMatchedException()
        }
    }

    return Unit
}

/**
 * Rebuilds the product list in the same order and size. Each product whose bkId equals the
 * update's productId is replaced through changeBookmarkState with the update's isSubscribed value,
 * and all other products are kept as they are; the captured state must be
 * ProductSubscriptionUpdated.
 */
private fun invoke22(captured: Any?, value: Any?): Any? {
    captured as ProductState
    val productList = value as List<*>
    val update = captured as ProductState.ProductStateUpdate.ProductSubscriptionUpdated
    val bookId =
        captured.productId

    var i = 0
    val newList = ArrayList<Any?>(productList.size)
    val size = productList.size
    while (i < size) {
        var product = productList[i]
        product as ProductCatalogStateful

        if (product.getBkId() == bookId) {
            product = product.changeBookmarkState(product, update.isSubscribed)
        }

        newList.add(product)
        i = i + 1
    }

    return newList
}
