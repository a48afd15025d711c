package checkout.navigation

import checkout2.CheckoutAction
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
import app.mvi.observeSingleEvents
import app.network.messageOf
import app.snackbar.SnackbarType
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import io.reactivex.Observable
import ui.BaseViewModel
import checkout2.CheckoutWish
import checkout2.SnackbarEffect
import zenrimex.ZenriMexData
import zenrimex.DeliveryInfo
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

class CheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    val store: ListPresenter,
    val cartSource: CheckoutPresenter,
    val perfomanceTracker: AnalyticsTracker,
) : BaseViewModel<CheckoutUiState, SnackbarEffect, CheckoutAction>(
    savedStateHandle
) {
    /**
     * Arguments are read from the bundle on the first access of value.
     */
    val argsHolder = NavArgsLazy(PreorderArgs::class) { argumentsBundle() }

    override fun onInitialize() {
        perfomanceTracker.track(AnalyticsTracker.Trace.CHECKOUT_START_APP_TRACE)

        // Cart updates are fed back into dispatch for the life of the view model. addDisposable
        // ties the subscription to that lifetime.
        val disposable = cartSource.cartSource.productsStateManagerRef.stateSubject.subscribe(::dispatch)
        addDisposable(disposable)

        // The preorder product from the navigation arguments is sent to the store once at
        // start-up.
        val productOfInterest = argsHolder.value.data.product
        store.accept(CheckoutWish.SelectPreorderProduct(productOfInterest))
    }

    override fun observeSingleEvents(): Observable<SnackbarEffect> =
        store.observeSingleEvents()

    override fun handleEvent(event: SnackbarEffect) {
        when (event) {
            is SnackbarEffect.ShowOrderSnackbar -> {
                val order = event.order

                // Without a payment method or delivery info, nothing is emitted: no order screen
                // and no navigation.
                val payment = store.state.paymentMethod ?: return
                val paymentMethod = payment.type

                val delivery = store.state.deliveryInfo ?: return

                val isPreorder = store.state.hasPreorderProduct

                // A preorder shows only its single product. Otherwise every basket line is listed
                // with its count.
                val products = if (store.state.hasPreorderProduct) {
                    val product = store.state.preorderProduct
                    listOf(
                        ZenriMexData.ProductPreview(
                            imgUrl = product?.productId.orEmpty(),
                            quantity = product?.quantity.orZero()
                        )
                    )
                } else {
                    store.state.basketDomain.items.map {
                        ZenriMexData.ProductPreview(
                            imgUrl = it.product.getMainPictureUrl(),
                            quantity = it.count
                        )
                    }
                }

                val orderId = order.id
                // A zero total needs no payment step
                val isFree = order.payment?.amount == 0.0

                // This when is used as a value, so it must cover every delivery subtype. A new
                // subtype will not compile until it gets a branch here.
                val deliveryInfo = when (delivery) {
                    is CourierDelivery -> DeliveryInfo.Courier(
                        delivery.price.orZero(),
                        delivery.date ?: MoscowDate.now(),
                        delivery.address?.value.orEmpty(),
                        delivery.comment,
                        delivery.interval?.title.orEmpty()
                    )

                    is CourierOption -> DeliveryInfo.Post(
                        delivery.price.orZero(),
                        delivery.date,
                        delivery.address?.value.orEmpty(),
                        delivery.companyName,
                        delivery.comment.orEmpty()
                    )

                    is PickupSelection -> DeliveryInfo.Pickup(
                        delivery.point.address,
                        delivery.point.date,
                        delivery.point.price,
                        delivery.point.type,
                        delivery.point.isAvailable
                    )
                }

                // A zero total is recorded as having passed the payment check.
                val zenriMexData = ZenriMexData(
                    trOrdersCreateResponse = order,
                    isPassedPaymentCheck = isFree,
                    isPreorder = isPreorder,
                    deliveryInfo = deliveryInfo,
                    deliveryMethod = paymentMethod,
                    products = products
                )

                // The order screen is always emitted before Close or a payment screen.
                emit(CheckoutAction.ShowOrder(zenriMexData))

                // Free orders close checkout here and never reach the payment-method branches.
                if (isFree) {
                    emit(CheckoutAction.Close)
                    return
                }

                when (paymentMethod) {
                    DeliveryMethod.COURIER -> {
                        emit(CheckoutAction.Close)
                    }

                    DeliveryMethod.CARD -> {
                        emit(
                            CheckoutAction.OpenCard(
                                CardPaymentArgs(
                                    CardPaymentArgs.FROM.CHECKOUT,
                                    orderId,
                                    order.payment?.amount.orZero(),
                                    order.isPrepaid
                                )
                            )
                        )
                    }

                    DeliveryMethod.PICKUP -> {

                    }

                    DeliveryMethod.SBP_C2B -> {
                        emit(
                            CheckoutAction.OpenSbp(
                                SbpPaymentArgs(
                                    orderId = orderId,
                                    isFromCheckout = true
                                )
                            )
                        )
                    }

                    DeliveryMethod.DELIVERY -> {
                    }

                    // The other payment methods (cash, SBP, installments, ...) need no step here.
                    else -> {
                    }
                }
            }

            is SnackbarEffect.ShowErrorSnackbar -> {
                val message = event.error.messageOf()

                emit(
                    CheckoutAction.ShowSnackbar(
                        message = message,
                        type = SnackbarType.ERROR
                    )
                )
            }

            is SnackbarEffect.ShowSbpToCardSnackbar -> {
                // This notice tells the user the payment method changed because an order totalling
                // less than 11₽ cannot be paid through СБП.
                emit(
                    CheckoutAction.ShowSnackbar(
                        message = "Изменился способ оплаты — нельзя оплатить заказ через СБП с итоговой стоимостью меньше 11₽",
                        type = SnackbarType.INFO
                    )
                )
            }
        }
    }
}
