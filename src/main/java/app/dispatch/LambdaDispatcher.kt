/*
 * Sends one Function1 call to one of many small bodies, chosen by caseId, and each body uses the
 * captured value together with the argument p1. Most bodies turn a ResultState into events or
 * actions on a view model, store or router, and then return Unit. The others build a new state,
 * list or product from p1. Every body reads captured and p1 through unchecked casts, so the pair a
 * caller builds must match the case it picks. The secondary constructor fixes caseId at 20, which
 * the when sends to its else branch.
 */
package app.dispatch

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import app.analytics.FirebaseAnalyticsProduct
import app.analytics.CancelCertificateEvent
import app.orderdetail.OrderDetailViewModel
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import utils.orZero
import basket.interactor.BasketInteractor
import app.navigation2.PreorderViewModel
import app.preorder2.BookmarkState
import basket.interactor.LoadStatus
import cardpayment.CardPaymentViewModel
import checkout.navigation.CheckoutViewModel
import checkout2.CheckoutAction
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import app.checkout3.PaymentMethodList
import app.core2.ResultState
import app.filter.ContentState
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.network.HttpErrorMapper
import almeza.CyteRenEvent
import cyteren.CyteRenViewModel
import paging.PagingController
import paging2.LoadState
import paging2.PagingRequestResult
import app.payment.PayForOrderResult
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import reservation.edit.AuthState
import reservation.map.MapEvent
import reservation.edit.ReceiverEditState
import reservation.map.ReservationEvent
import similarproducts.SimilarProductsStore
import app.product.state.ProductState
import io.reactivex.disposables.Disposable
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import app.errors.GenericError
import app.checkout.model.CheckoutState as CheckoutGlobalState
import app.errors.ParsedError
import logging.Logger as Logger2

// One function object for many lambdas: [caseId] selects the body, [captured] is its captured value.
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val caseId: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * The store argument is not kept and only event is captured. Because caseId 20 selects the
     * else branch, event must be a ProductFlagUpdated for invoke to succeed.
     */
    constructor(store: SimilarProductsStore, event: ProductState) : this(event, 20)

    /**
     * Returns the case's computed value, or Unit for the cases that only emit side effects.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 19 falls to the else branch. Each case casts captured and p1 to
        // fixed types, so a mismatched pair throws ClassCastException.
        // (Cases 2, 4, 6, 8, 9 and 15 are not back yet: the types they use have no
        // counterpart in the tree, so they fall to the else branch too.)
        when (caseId) {
            0 -> {
                    val paymentMethod = captured as PaymentMethodDomain
                    val paymentMethods = p1 as List<PaymentMethodDomain>
                    // contains relies on equals, so an equal but distinct instance still counts as
                    // added. An empty list gives both added and certificate as false.
                    val added = paymentMethods.contains(paymentMethod)
                    // True when at least one method in the list has the CERTIFICATE type.
                    val certificate = paymentMethods.find { it.type == DeliveryMethod.CERTIFICATE } != null
                    return PaymentMethodList(paymentMethods, added, certificate)
                }
            1 -> {
                    val viewModel = captured as PreorderViewModel
                    val data = p1 as ResultState<*>
                    when (data) {
                        is ResultState.Loading -> viewModel.events.onEvent(BookmarkState.ShowBookmarkLoading.instance)
                        is ResultState.Success -> viewModel.events.onEvent(BookmarkState.ChangeBookmarkStatus.instance)
                        is ResultState.Failure -> {
                            // The cast assumes every failure carries a ParsedError. Any other
                            // throwable raises ClassCastException before loading is stopped.
                            val err = data.throwable as ParsedError
                            Logger2.e(err)
                            // Loading is stopped on every failure before the optional re-enable
                            // below, so when the re-enable event is sent it always follows the
                            // stop event.
                            viewModel.events.onEvent(BookmarkState.StopBookmarkLoading.instance)
                            // this error code also switches bookmarking back on
                            if (err.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                                viewModel.events.onEvent(BookmarkState.BookmarkEnabledChanged(true))
                            }
                        }
                    }
                    return Unit
                }
            3 -> {
                    val event = captured as ProductStateEvent.ChangeProductBookmaking
                    val data = p1 as ProductCardState.ContentState
                    // Only the nested product is rebuilt with the new bookmark flag. Every other
                    // field of the content state and of the main data is copied unchanged.
                    return data.copy(
                        productMainData = data.productMainData.copy(
                            product = data.productMainData.product.changeBookmarkState(event.isBookmarked)
                        ))
                }
            5 -> {
                    val pair = captured as ContentState.Content
                    val index = p1 as Int
                    // index must fall within checkedValues, or the list access throws. The result
                    // is the entry's value with chosen appended directly, with no separator.
                    return pair.checkedValues[index].value + "chosen"
                }
            7 -> {
                    val key = captured as AuthIssueResponse
                    // p1 is only type-checked. The captured response is returned whatever
                    // OAuthData arrived.
                    p1 as OAuthData
                    return key
                }
            10 -> {
                    val pagerState = captured as PagingController<Any?>
                    val data = p1 as PagingRequestResult<Any?>
                    val itemsList = data.items
                    // The optional callback sees the new items before the page counter moves.
                    pagerState.callbacks.onAdditionalSuccess?.invoke(itemsList)
                    // The page is advanced by the config's function before the end check, so
                    // isEndReached is computed against the updated page and itemsByPage, not
                    // against the page that was just loaded.
                    pagerState.currentPage = (pagerState.config.updatePageAfterLoad.invoke(pagerState.currentPage) as Number).toInt()
                    return LoadState.NewItemsReceived(itemsList, data.isEndReached(pagerState.currentPage, pagerState.config.itemsByPage))
                }
            11 -> {
                    val viewModel = captured as CheckoutViewModel
                    val data = p1 as CheckoutGlobalState?
                    viewModel.store.accept(CheckoutAction.InitCheckout(data!!))
                    return Unit
                }
            12 -> {
                    val router = (captured as CyteRenViewModel).router
                    val data = p1 as ResultState<*>
                    // Success passes the negation of its Boolean value, so true becomes
                    // PushSubStatusSuccess(false). A value that is not a Boolean throws on the
                    // cast.
                    when (data) {
                        is ResultState.Loading -> router.handleEvent(CyteRenEvent.PushSubStatusLoading)
                        is ResultState.Success -> router.handleEvent(CyteRenEvent.PushSubStatusSuccess(!(data.value as Boolean)))
                        is ResultState.Failure -> router.handleEvent(CyteRenEvent.PushSubStatusError(data.throwable as ParsedError))
                    }
                    return Unit
                }
            13 -> {
                    val event = captured as DashboardAction.ProductBookmarkStateUpdated
                    val product = p1 as ProductCatalogStateful
                    return product.changeBookmarkState(event.newState)
                }
            14 -> {
                    val viewModel = captured as OrderDetailViewModel
                    val stateHolder = viewModel.stateHolder
                    val data = p1 as ResultState<*>
                    when (data) {
                        is ResultState.Loading -> stateHolder.onEvent(OrderDetailEvent.ShowCancelButtonLoading)
                        is ResultState.Success -> {
                            // The order is read from the current state before updateOrder runs.
                            // The refund event and the paid check below therefore use this
                            // snapshot, not refreshed data.
                            val order = stateHolder.state.value.order
                            val firebaseAnalyticsManager = viewModel.firebaseAnalyticsManager
                            val orderId = order.id
                            val orderSum = order.amount
                            // A missing summary or item list gives an empty items array; the event
                            // is still logged.
                            val itemsList = order.orderItemsSummary?.items?.map { Pair(it.product, it.quantity) } ?: emptyList()
                            val isRocket = order.isRocket
                            // A null flag counts as false.
                            val isFirstOrder = order.isFirstOrder == true
                            // The discounted amount is converted to Int, and orZero is applied
                            // when the sum or its discounted part is null.
                            val refundValue = orderSum?.discounted?.toInt().orZero()
                            val firebaseLogger = firebaseAnalyticsManager.appAnalyticsManager.firebaseLogger
                            val analyticsItems = itemsList.map { (product, quantity) -> FirebaseAnalyticsProduct(product, quantity) }
                            // Each item bundle is tagged with the screen name that is current at
                            // logging time.
                            val itemBundles = analyticsItems.map { it.toBundle(firebaseLogger.navigationLogger.currentScreenName()) }
                            // The bundle is logged under the event name refund, with checkout
                            // fixed to default.
                            firebaseLogger.logEvent(
                                bundleOf(
                                    "items" to itemBundles.toTypedArray(),
                                    "checkout" to "default",
                                    "is_rocket" to isRocket,
                                    "is_first_order" to isFirstOrder,
                                    "transaction_id" to orderId,
                                    "value" to refundValue
                                ),
                                "refund"
                            )

                            // Loading stops before the order is fetched again.
                            stateHolder.onEvent(OrderDetailEvent.StopCancelButtonLoading)
                            viewModel.updateOrder()
                            // The certificate-cancel event is dispatched only for a paid order.
                            // Its total and bonus amount fall back through orZero in the same way
                            // as the refund value.
                            if (order.isOrderPaid) {
                                val orderNumber = order.id
                                val total = orderSum?.total?.toInt().orZero()
                                val bonusAmount = orderSum?.bonusPaid?.toInt().orZero()
                                val tracker = firebaseAnalyticsManager.appAnalyticsManager
                                tracker.dispatchAction(CancelCertificateEvent(tracker, orderNumber, total, bonusAmount))
                            }
                        }
                        is ResultState.Failure -> {
                            val err = data.throwable as ParsedError
                            Logger2.e(err)
                            // The user-facing text comes from the shared HTTP error mapper. It is
                            // posted as a one-shot event, and the cancel button loading is stopped
                            // after that.
                            val errorMessage = HttpErrorMapper.messageOf(err)

                            viewModel.postSingleEvents(OrderNavigationEvent.ShowMessageEvent(errorMessage))
                            stateHolder.onEvent(OrderDetailEvent.StopCancelButtonLoading)
                        }
                    }
                    return Unit
                }
            16 -> {
                    val placeable = captured as Placeable
                    val scope = p1 as Placeable.PlacementScope
                    // place is a member of PlacementScope, which is why with(scope) is needed. The
                    // placeable is put at the layout's origin with no offset.
                    with(scope) { placeable.place(0, 0) }
                    return Unit
                }
            17 -> {
                    val presenter = captured as BasketInteractor
                    // The Disposable is only type-checked. The interactor's state manager is then
                    // told that loading has started.
                    p1 as Disposable
                    presenter.productsStateManagerRef.postState(LoadStatus.Started.INSTANCE)
                    return Unit
                }
            18 -> {
                    val event = captured as ReservationEvent.ChangeReceiverBtmSheetVisibility
                    val data = p1 as MapEvent.OnMap
                    val receiver = data.receiver
                    // Prefilled fields are built only when the sheet is shown and the receiver is
                    // authorized. Hiding the sheet or having an unauthorized receiver both give
                    // NotInProgress.
                    val receiverEditState = if (event.isVisible) {
                        if (receiver is AuthState.Authorized) {
                            // The form starts from the stored receiver's name, phone and email,
                            // together with their check errors, and the save button is off.
                            ReceiverEditState.InProgress(
                                nameAndLastName = TextFieldValue(
                                    text = receiver.nameAndLastName
                                ),
                                nameCheckError = receiver.nameCheckError,
                                phone = TextFieldValue(
                                    text = receiver.phone
                                ),
                                phoneCheckError = receiver.phoneCheckError,
                                email = TextFieldValue(
                                    text = receiver.email
                                ),
                                emailCheckError = receiver.emailCheckError,
                                isSaveBtnAvailable = false
                            )

                        } else ReceiverEditState.NotInProgress
                    } else ReceiverEditState.NotInProgress
                    // Only receiverEditionState is replaced; the rest of the map state is copied.
                    return data.copy(receiverEditionState = receiverEditState)
                }
            19 -> {
                    val viewModel = captured as CardPaymentViewModel
                    val data = p1 as ResultState<*>
                    when (data) {
                        is ResultState.Loading -> viewModel.store.dispatch(PaymentAction.PaymentStarted)
                        is ResultState.Success -> {
                            // A null result and a result with success false are treated the same
                            // way, as an unknown error.
                            val result = data.value as PayForOrderResult?
                            if (result != null && result.success) {
                                // isCertificate is set before the order refresh. The success
                                // action is dispatched next, and backWithDelay is called last.
                                viewModel.isCertificate = true
                                viewModel.refreshOrder()
                                viewModel.store.dispatch(PaymentAction.PaymentSucceeded)
                                viewModel.backWithDelay()
                            } else {
                                viewModel.store.dispatch(PaymentAction.ErrorReceived(GenericError.UNKNOWN))
                            }
                        }
                        is ResultState.Failure -> {
                            val err = data.throwable as ParsedError
                            Logger2.e(err)
                            // The failure path aborts the payment state first, then shows the
                            // mapped error text as a one-shot event.
                            viewModel.store.dispatch(PaymentAction.PaymentAborted)

                            val error = HttpErrorMapper.messageOf(err)
                            viewModel.postSingleEvents(NavigationEvent.ShowText(error))
                        }
                    }
                    return Unit
                }
            else -> {
                    val event = captured as ProductState.ProductStateUpdate.ProductFlagUpdated
                    val products = p1 as List<ProductCatalogStateful>
                    // Returns a new list of the same size. Every product whose bkId equals the
                    // event's productID, duplicates included, gets its loading flag set from
                    // isFavorite. All other products are kept as the same instances.
                    return products.map {
                        if (it.bkId == event.productID) {
                            it.changeBookmarkLoading(event.isFavorite)
                        } else it
                    }
                }
        }
    }
}
