/*
 * Turns checkout store output into screen actions and forwards user input back to the store. At
 * start-up, onInitialize reports a trace, pipes each state from the cart source into the store and
 * selects the product passed in the navigation arguments. Effects from the store come back through
 * newsSource into handleNews. For a placed order, handleNews builds a ZenriMexData summary, emits
 * it and then opens the payment screen that fits the payment type. The click handlers either emit
 * a navigation action or send a wish to the store, so store.state is the state they share.
 */
package checkout.navigation

import checkoutstate.CheckoutEvent as CheckoutAction
import app.checkout.model.CheckoutUiState
import app.checkout.rx.ListPresenter
import app.checkout3.DeliveryMethod
import utils.orZero
import app.core2.AnalyticsTracker
import app.core2.MoscowDate
import app.delivery.CourierDelivery
import app.delivery.PickupSelection
import app.delivery.CourierOption
import app.dispatch.CheckoutPresenter
import app.mvi.NewsViewModel
import mviext.toNewsObservable
import app.network.messageOf
import app.snackbar.SnackbarType
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import io.reactivex.Observable
import checkout2.CheckoutAction as CheckoutWish
import checkout2.SnackbarEffect
import checkout.ui.CheckoutAction as OrderButtonState
import app.certificate.CertificateInfo
import zenrimex.ZenriMexData
import zenrimex.DeliveryInfo
import ru.galtano.mobile.domain.checkout.model.points.PointDomain
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

/**
 * The store receives every wish and holds state that handleNews reads. cartSource supplies
 * checkout states and takes certificate changes.
 */
class CheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    val store: ListPresenter,
    val cartSource: CheckoutPresenter,
    val perfomanceTracker: AnalyticsTracker,
) : NewsViewModel<CheckoutAction, CheckoutUiState, SnackbarEffect>(
    savedStateHandle
) {
    /**
     * The navigation arguments are built lazily from argumentsBundle(), and both onInitialize and
     * refresh read the product from them.
     */
    val argsHolder = NavArgsLazy(CheckoutFragmentArgs::class) { argumentsBundle() }

    override fun onInitialize() {
        perfomanceTracker.track(AnalyticsTracker.Trace.CHECKOUT_START_APP_TRACE)

        // Each state the cart manager publishes is passed on as InitCheckout. The subscription is
        // registered with the base class so that it is ended along with the view model.
        val disposable = cartSource.checkoutStateManager.stateSubject.subscribe { store.accept(CheckoutWish.InitCheckout(it)) }
        addDisposable(disposable)

        // The same wish is sent again by refresh, so a reload starts the same way as the first
        // load.
        val productOfInterest = argsHolder.value.data.product
        store.accept(CheckoutWish.SelectPreorderProduct(productOfInterest))
    }

    /**
     * Every effect this stream delivers is handled by handleNews.
     */
    override fun newsSource(): Observable<SnackbarEffect> =
        store.toNewsObservable()

    override fun handleNews(event: SnackbarEffect) {
        when (event) {
            is SnackbarEffect.ShowOrderSnackbar -> {
                val order = event.order

                // If there is no payment method or no delivery info, the branch returns before
                // UpdateState, so nothing at all is emitted for this order.
                val payment = store.state.paymentMethod ?: return
                val paymentMethod = payment.type

                val delivery = store.state.getDeliveryInfo() ?: return

                val isPreorder = store.state.hasPreorderProduct()

                // A preorder shows only its single product; missing image or quantity fall back
                // through orEmpty and orZero. Otherwise there is one preview for each basket item.
                val products = if (store.state.hasPreorderProduct()) {
                    val product = store.state.preorderProduct
                    listOf(
                        ZenriMexData.ProductPreview(
                            imageUrl = product?.productImage.orEmpty(),
                            count = product?.quantity.orZero()
                        )
                    )
                } else {
                    store.state.basketDomain.items.map {
                        ZenriMexData.ProductPreview(
                            imageUrl = it.product.mainPictureUrl,
                            count = it.quantity
                        )
                    }
                }

                // A null amount makes this comparison false, so the order counts as unpaid; a
                // leftToPay of 0.0 counts as free.
                val orderId = order.id
                // A zero total needs no payment step
                val isFree = order.amount?.leftToPay == 0.0

                // Each delivery kind maps to its own DeliveryInfo. A missing date falls back to
                // MoscowDate.now(), and a pickup at a STORE point maps to a separate PickupType2
                // value, while any other pickup maps to UNKNOWN.
                val deliveryInfo = when (delivery) {
                    is CourierDelivery -> DeliveryInfo.CourierDelivery(
                        delivery.deliveryCost.orZero(),
                        delivery.date ?: MoscowDate.now(),
                        delivery.address?.fullAddress.orEmpty(),
                        delivery.comment,
                        delivery.selectedTimeInterval?.time.orEmpty()
                    )

                    is CourierOption -> DeliveryInfo.ExpressDelivery(
                        delivery.deliveryCost.orZero(),
                        delivery.date ?: MoscowDate.now(),
                        delivery.address?.fullAddress.orEmpty(),
                        delivery.apartment.orEmpty(),
                        delivery.index.orEmpty()
                    )

                    is PickupSelection -> DeliveryInfo.PickupDelivery(
                        delivery.point?.fullAddress.orEmpty(),
                        delivery.date ?: MoscowDate.now(),
                        delivery.deliveryCost,
                        if (delivery.point?.placeType == PointDomain.PickupType.STORE) PointDomain.PickupType2.GALTANO else PointDomain.PickupType2.UNKNOWN,
                        false
                    )
                }

                // isPayed takes the isFree value, so an order with a null amount is passed on as
                // not paid.
                val zenriMexData = ZenriMexData(
                    order = order,
                    isPayed = isFree,
                    isPreorder = isPreorder,
                    deliveryInfo = deliveryInfo,
                    paymentType = paymentMethod,
                    products = products
                )

                // The summary is emitted first, so it is in place before any result or payment
                // screen that follows.
                emit(CheckoutAction.UpdateState(zenriMexData))

                // A free order skips the payment branch and shows the result, whatever the payment
                // type.
                if (isFree) {
                    emit(CheckoutAction.ShowResource)
                    return
                }

                // Only COURIER, CARD and SBP_C2B emit anything here.
                when (paymentMethod) {
                    DeliveryMethod.COURIER -> {
                        emit(CheckoutAction.ShowResource)
                    }

                    // The card screen gets the amount still to pay, with orZero as the fallback
                    // for a missing amount, and the order's certificate flag. For example,
                    // leftToPay 1500.0 is passed as 1500.0.
                    DeliveryMethod.CARD -> {
                        emit(
                            CheckoutAction.ShowCardPayment(
                                CardPaymentArgs(
                                    CardPaymentArgs.FROM.CHECKOUT,
                                    orderId,
                                    order.amount?.leftToPay.orZero(),
                                    order.hasEshopCertificate
                                )
                            )
                        )
                    }

                    DeliveryMethod.PICKUP -> {

                    }

                    // The SBP screen needs only the order id, and it is always passed enabled =
                    // true.
                    DeliveryMethod.SBP_C2B -> {
                        emit(
                            CheckoutAction.ShowSbpPayment(
                                SbpPaymentArgs(
                                    orderId = orderId,
                                    enabled = true
                                )
                            )
                        )
                    }

                    DeliveryMethod.DELIVERY -> {
                    }

                    // The other payment methods (installments, ...) need no step here.
                    else -> {
                    }
                }
            }

            is SnackbarEffect.ShowErrorSnackbar -> {
                // The error is turned into a message text and shown as an ERROR snackbar.
                val message = event.error.messageOf()

                emit(
                    CheckoutAction.ShowSnackbar(
                        message = message,
                        type = SnackbarType.ERROR
                    )
                )
            }

            is SnackbarEffect.ShowSbpToCardSnackbar -> {
                // This effect carries no data, so a fixed INFO message is shown.
                emit(
                    CheckoutAction.ShowSnackbar(
                        message = "Изменился способ оплаты — нельзя оплатить заказ через СБП с итоговой стоимостью меньше 11₽",
                        type = SnackbarType.INFO
                    )
                )
            }
        }
    }

    fun navigateToSelectDelivery() = emit(CheckoutAction.NavigateToSelectDelivery)

    fun navigateToSelectPayment() = emit(CheckoutAction.NavigateToSelectPayment)

    fun navigateToSelectReceiver() = emit(CheckoutAction.NavigateToSelectReceiver)

    /**
     * The bonus toggle is passed to the store as it is, with no check here.
     */
    fun useBonuses(isApplied: Boolean) = store.accept(CheckoutWish.SetBonusApplied(isApplied))

    /** Loads the checkout again, as at start-up. */
    fun refresh() = store.accept(CheckoutWish.SelectPreorderProduct(argsHolder.value.data.product))

    /** The order button leads to the first missing step; when all are done it places the order. */
    fun handleContinueButtonClick(orderState: OrderButtonState) {
        // For Idle nothing happens. Ready sends ResetState to the store instead of emitting an
        // action.
        when (orderState) {
            is OrderButtonState.NoDelivery -> navigateToSelectDelivery()
            is OrderButtonState.NoPayment -> navigateToSelectPayment()
            is OrderButtonState.NoRecipient -> navigateToSelectReceiver()
            is OrderButtonState.Ready -> store.accept(CheckoutWish.ResetState)
            is OrderButtonState.Idle -> Unit
        }
    }

    /**
     * The flag is passed on unchanged as SetShowChangedFromSbp.
     */
    fun handleApplyCertificateClick(isApplied: Boolean) = store.accept(CheckoutWish.SetShowChangedFromSbp(isApplied))

    fun handleChangeCertificateClick() = emit(CheckoutAction.ShowCertificateError)

    /**
     * The certificate is cleared through the cart manager rather than the store. The new state
     * then comes back in through the subscription set up in onInitialize.
     */
    fun handleClearCertificateClick() = cartSource.checkoutStateManager.setCertificate(CertificateInfo.EMPTY)

    /**
     * This reports the same trace constant that onInitialize reports.
     */
    fun traceOnCheckoutLoaded() = perfomanceTracker.track(AnalyticsTracker.Trace.CHECKOUT_START_APP_TRACE)
}
