package app.dispatch

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import app.actions3.MultiActionInvoker
import app.actions3.PagerState
import app.analytics.AnalyticsTracker
import basket.interactor.BasketInteractor
import basket.interactor.LoadStatus
import app.bookmark.BookmarkViewModel
import cardpayment.CardPaymentViewModel
import checkout.navigation.CheckoutViewModel
import checkout2.CheckoutAction
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import app.checkout3.PaymentMethodList
import app.common.AnimationBuilder
import app.common.AnnotatedText
import app.common.CheckoutGlobalState
import app.common.HandlePositionProvider
import app.common.MetricsProvider
import app.common.StateHolder
import app.common.TextAnchor
import app.common.TransformRequest
import ui.TransitionType
import app.compose.widgets.TransformTracker
import app.core2.ResultState
import app.filter.ContentState
import logging.Logger as Logger2
import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.network.HttpErrorMapper
import almeza.CyteRenEvent
import cyteren.CyteRenViewModel
import app.orderdetail.OrderDetailViewModel
import paging.PagingController
import paging2.LoadState
import paging2.PagingRequestResult
import app.payment.PayForOrderResult
import app.preorder2.BookmarkState
import app.productcard.MultiFunctionHandler
import app.receiver2.ProductOwner
import app.receiver2.ProductOwnerDisposable
import reservation.edit.AuthState
import reservation.map.MapEvent
import reservation.edit.ReceiverEditState
import reservation.map.ReservationEvent
import app.semantics.SemanticsReceiver
import similarproducts.SimilarProductsStore
import app.product.state.ProductState
import app.ui.screens.UiHelper
import app.user.UserSessionRepository
import io.reactivex.disposables.Disposable
import kotlin.math.abs
import kotlin.math.roundToLong
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import app.errors.GenericError
import app.errors.ParsedError

// One function object for many lambdas: [caseId] selects the body, [captured] is its captured value.
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Maps to case 20, which has no branch of its own and so runs the else branch. That branch
     * needs event to be a ProductFlagUpdated, or the cast throws. store is not kept.
     */
    constructor(store: SimilarProductsStore, event: ProductState) : this(event, 20)

    override fun invoke(p1: Any?): Any? {
        // Any caseId outside 0 to 19 falls to the else branch. Each case casts captured and p1 to
        // fixed types, so a mismatched pair throws ClassCastException.
        when (caseId) {
            0 -> {
                    val paymentMethod = captured as PaymentMethodDomain
                    val paymentMethods = p1 as List<PaymentMethodDomain>
                    // added records whether the captured method is in the new list. certificate is
                    // true when any method has type CERTIFICATE.
                    val added = paymentMethods.contains(paymentMethod)
                    val certificate = paymentMethods.find { it.methodType == DeliveryMethod.CERTIFICATE } != null
                    return PaymentMethodList(paymentMethods, added, certificate)
                }
            1 -> {
                    val viewModel = captured as BookmarkViewModel
                    val data = p1 as ResultState<*>
                    when (data) {
                        is ResultState.Loading -> viewModel.receiver.handle(BookmarkState.ShowBookmarkLoading)
                        is ResultState.Success -> viewModel.receiver.handle(BookmarkState.ChangeBookmarkStatus)
                        is ResultState.Failure -> {
                            // Every failure is expected to carry a ParsedError. Any other
                            // throwable makes this cast throw.
                            val err = data.throwable as ParsedError
                            Logger2.e(err)
                            // Loading is stopped first, so the optional re-enable below runs on a
                            // state that is no longer loading.
                            viewModel.receiver.handle(BookmarkState.StopBookmarkLoading)
                            // this error code also switches bookmarking back on
                            if (err.code == "5cc1cc91-3ef5-4f69-816d-aaab60683025") {
                                viewModel.receiver.handle(BookmarkState.BookmarkEnabledChanged(true))
                            }
                        }
                    }
                    return Unit
                }
            2 -> {
                    val pagerState = captured as PagerState
                    val delta = p1 as Float
                    val absolute = UiHelper.estimateSize(pagerState)
                    val accumulated = pagerState.accumulator + delta
                    val deltaIntRounded = accumulated.roundToLong()
                    pagerState.accumulator = accumulated - deltaIntRounded

                    // deltas this small are returned without scrolling
                    return if (!(abs(delta) < 0.0001f)) {
                        val absoluteNew = absolute + deltaIntRounded
                        // Example: absolute 100, rounded delta 30 and maxScrollOffset 110 clamp to
                        // 110. Only 10 is applied and 10f is returned instead of the full delta.
                        val absoluteNewClamped = absoluteNew.coerceIn(pagerState.minScrollOffset, pagerState.maxScrollOffset)
                        val hasMoved = absoluteNew != absoluteNewClamped

                        val newScrollOffset = absoluteNewClamped - absolute
                        val scrollDelta = newScrollOffset.toFloat()
                        pagerState.previousScrollDelta = scrollDelta
                        // Direction flags change only on a non-zero move, so a fully clamped
                        // scroll keeps the previous direction.
                        if (abs(newScrollOffset) != 0L) {
                            pagerState.isScrollingForward.value = scrollDelta > 0f
                            pagerState.isScrollingBackward.value = scrollDelta < 0f
                        }

                        val intDelta = newScrollOffset.toInt()
                        // Both the current layout and any approach layout must shift by the same
                        // amount. If either cannot be shifted without measuring, the fast path is
                        // dropped.
                        var newItem = pagerState.layoutInfoState.value.withScrollDelta(-intDelta)
                        if (newItem != null) {
                            val approachLayoutInfo = pagerState.approachLayoutInfo
                            if (approachLayoutInfo != null) {
                                val scrolledApproach = approachLayoutInfo.withScrollDelta(-intDelta)
                                if (scrolledApproach != null) {
                                    pagerState.approachLayoutInfo = scrolledApproach
                                } else {
                                    newItem = null
                                }
                            }
                        }
                        if (newItem != null) {
                            pagerState.applyMeasureResult(newItem, pagerState.isLookingAhead, true)
                            pagerState.placementInvalidator.value = Unit
                        } else {
                            // Fallback path: the move goes into the page offset fraction and a
                            // full remeasure is requested.
                            val scrollPosition = pagerState.scrollPosition
                            val localState = scrollPosition.state
                            val fractionState = scrollPosition.offsetFractionState
                            // Zero page size would divide by zero, so it adds no fraction.
                            // Example: intDelta 50 with pageSizeWithSpacing 500 adds 0.1 of a
                            // page.
                            val pageOffset = if (localState.pageSizeWithSpacing() != 0) intDelta.toFloat() / localState.pageSizeWithSpacing() else 0f
                            fractionState.floatValue = fractionState.floatValue + pageOffset

                            pagerState.remeasurementState.value?.forceRemeasure()
                        }

                        // When clamping changed the target, the amount actually scrolled is
                        // returned. Otherwise the whole incoming delta is reported as consumed,
                        // even though part of it may sit in the accumulator.
                        if (hasMoved) newScrollOffset.toFloat() else delta
                    } else delta
                }
            4 -> {
                    val positionProvider = captured as HandlePositionProvider
                    val receiver = p1 as SemanticsReceiver
                    receiver.set(MetricsProvider.handleInfoKey, TransformRequest(TransformTracker.Cursor, positionProvider.position(), TextAnchor.Middle, true))
                    return Unit
                }
            5 -> {
                    val pair = captured as ContentState.Content
                    val index = p1 as Int
                    // index must be a valid position in checkedValues, or this throws.
                    return MultiFunctionHandler.concat(pair.checkedValues[index].value, "chosen")
                }
            6 -> {
                    val holder = captured as StateHolder
                    val it = p1 as AnnotatedText
                    StateHolder.updateState(holder.builderData, it.spans, holder.progressState)
                    // Always reports the change as handled.
                    return true
                }
            7 -> {
                    val key = captured as AuthIssueResponse
                    // The OAuth data is only type-checked. The captured response is returned
                    // unchanged.
                    p1 as OAuthData
                    return key
                }
            8 -> {
                    val manager = captured as UserSessionRepository
                    val error = p1 as Throwable
                    val analytics = manager.analytics
                    // A throwable without a message is tracked with an empty string.
                    val message = error.message ?: ""
                    analytics.track(MultiActionInvoker(analytics, 5, message))
                    return Unit
                }
            9 -> {
                    val transitionType = captured as TransitionType
                    val animationParams = p1 as AnimationBuilder
                    animationParams.enter = transitionType.enter
                    animationParams.exit = transitionType.exit
                    animationParams.popEnter = transitionType.popEnter
                    animationParams.popExit = transitionType.popExit
                    return Unit
                }
            10 -> {
                    val pagerState = captured as PagingController
                    val data = p1 as PagingRequestResult
                    val itemsList = data.items
                    pagerState.callbacks.onLoadDetails?.invoke(itemsList)
                    // currentPage advances after onLoadDetails has seen the items. isEndReached is
                    // then checked against the advanced page.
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
                    when (data) {
                        is ResultState.Loading -> router.handleEvent(CyteRenEvent.PushSubStatusLoading)
                        is ResultState.Success -> router.handleEvent(CyteRenEvent.PushSubStatusSuccess(!(data.resultData as Boolean)))
                        is ResultState.Failure -> router.handleEvent(CyteRenEvent.PushSubStatusError(data.throwable as ParsedError))
                    }
                    return Unit
                }
            13 -> {
                    val event = captured as DashboardAction.ProductBookmarkStateUpdated
                    val product = p1 as ProductCatalogStateful
                    return product.changeBookmarkState(event.isBookmarked)
                }
            14 -> {
                    @Suppress("UNCHECKED_CAST")
                    return (captured as OrderDetailViewModel).onCancelOrderResult(p1 as ResultState<Any?>)
                }
            15 -> {
                    val owner = captured as ProductOwner
                    // The effect scope is not used. The returned disposable is bound to the
                    // captured owner.
                    p1 as DisposableEffectScope
                    return ProductOwnerDisposable(owner)
                }
            16 -> {
                    val placeable = captured as Placeable
                    val scope = p1 as Placeable.PlacementScope
                    // Placed at the origin of the parent layout, with no offset.
                    with(scope) { placeable.place(0, 0) }
                    return Unit
                }
            17 -> {
                    val presenter = captured as BasketInteractor
                    // Runs on subscription. The disposable is ignored and only the Started status
                    // is emitted.
                    p1 as Disposable
                    presenter.productsStateManager.emit(LoadStatus.Started)
                    return Unit
                }
            18 -> {
                    val event = captured as ReservationEvent.ChangeReceiverBtmSheetVisibility
                    val data = p1 as MapEvent.OnMap
                    val receiver = data.receiver
                    // Only an authorized receiver with the sheet made visible gets a prefilled
                    // edit state. Every other combination resets to NotInProgress.
                    val receiverEditState = if (event.isVisible) {
                        if (receiver is AuthState.Authorized) {
                            ReceiverEditState.InProgress(
                                nameState = TextFieldValue(
                                    text = receiver.nameAndLastName
                                ),
                                nameCheckError = receiver.nameCheckError,
                                phoneState = TextFieldValue(
                                    text = receiver.phone
                                ),
                                phoneCheckError = receiver.phoneCheckError,
                                emailState = TextFieldValue(
                                    text = receiver.email
                                ),
                                emailCheckError = receiver.emailCheckError,
                                isWaitingForNameFromClient = false
                            )

                        } else ReceiverEditState.NotInProgress
                    } else ReceiverEditState.NotInProgress
                    return data.copy(receiverEditionState = receiverEditState)
                }
            19 -> {
                    val viewModel = captured as CardPaymentViewModel
                    val data = p1 as ResultState<*>
                    when (data) {
                        is ResultState.Loading -> viewModel.store.dispatch(PaymentAction.CloseClicked)
                        is ResultState.Success -> {
                            val result = data.resultData as PayForOrderResult?
                            if (result != null && result.success) {
                                // isCertificate is set before the order is refreshed and the
                                // screen goes back.
                                viewModel.isCertificate = true
                                viewModel.refreshOrder()
                                viewModel.store.dispatch(PaymentAction.PayClicked)
                                viewModel.backWithDelay()
                            } else {
                                viewModel.store.dispatch(PaymentAction.SavedCardSelected(GenericError.UNKNOWN))
                            }
                        }
                        is ResultState.Failure -> {
                            val err = data.throwable as ParsedError
                            Logger2.e(err)
                            viewModel.store.dispatch(PaymentAction.ChangeCardClicked)

                            val error = HttpErrorMapper.messageOf(err)
                            viewModel.postSingleEvents(NavigationEvent.ShowText(error))
                        }
                    }
                    return Unit
                }
            else -> {
                    val event = captured as ProductState.ProductStateUpdate.ProductFlagUpdated
                    val products = p1 as List<ProductCatalogStateful>
                    // Only products whose bkId matches change. All others are returned as the same
                    // instances.
                    return products.map {
                        if (it.bkId == event.productId) {
                            it.changeBookmarkLoading(event.isFavorite)
                        } else it
                    }
                }
        }
    }
}
