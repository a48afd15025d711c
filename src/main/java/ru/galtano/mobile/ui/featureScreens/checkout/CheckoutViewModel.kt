/*
 * Turns checkout store news into screen navigation. On start it feeds checkout repository updates
 * and the screen's saved arguments into the store as actions, and it reacts to the store's news
 * stream. When an order is created, it builds an order summary from the store's current state and
 * shows it. It then routes by payment type, either to order creation or to a card payment screen
 * chosen by a feature flag. Errors are passed back as screen results.
 */
package ru.galtano.mobile.ui.featureScreens.checkout

import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle
import checkoutargs.CheckoutArgs
import checkoutmvi.CheckoutAction
import checkoutmvi.CheckoutNews
import checkoutnavigation.Navigation
import checkoutrepository.CheckoutRepository
import checkoutstore.CheckoutStore
import common.FeatureFlagsManager
import common.TimeIntervalModel
import delivery.BookDelivery
import delivery.HomeDelivery
import delivery.PointDelivery
import extensions.orZero
import io.reactivex.Observable
import navargs.ArgsLazy
import newsviewmodel.NewsViewModel
import orderinfo.OrderAddressModel
import orderinfo.OrderInfoModel
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs

internal class CheckoutViewModel(
    savedStateHandle: SavedStateHandle,
    private val newsRelay: CheckoutStore,
    private val checkoutRepository: CheckoutRepository,
    private val featureFlagsManager: FeatureFlagsManager,
) : NewsViewModel<CheckoutNews, Navigation>(savedStateHandle) {
    /**
     * The news stream is derived from newsRelay, the same store whose state handleNews reads when
     * an event arrives.
     */
    override fun newsStream(): Observable<CheckoutNews> = a0_2.p(newsRelay)

    override fun handleNews(news: CheckoutNews) {
        when (news) {
            is CheckoutNews.OrderCreated -> {
                val order = news.order
                // If the store state has no checkout or no delivery, the event is dropped, so
                // neither the summary nor any payment navigation happens.
                val checkout = newsRelay.state.checkout ?: return
                val delivery = newsRelay.state.delivery ?: return
                val isPreorder = newsRelay.state.isPreorder
                // A preorder always yields a single line item, with an empty name and zero count
                // when the preorder product is missing. Otherwise each basket item becomes one
                // line, with an empty name for items that lack a product.
                val products =
                    if (newsRelay.state.isPreorder
                    ) {
                        val preorderProduct = newsRelay.state.preorderProduct
                        listOf(
                            OrderInfoModel.PreorderModel(
                                preorderProduct?.name ?: "",
                                preorderProduct?.count.orZero(),
                            )
                        )
                    } else {
                        newsRelay.state.basket.items.map {
                            OrderInfoModel.PreorderModel(
                                it.product?.name ?: "",
                                it.count,
                            )
                        }
                    }
                // Each delivery kind maps to its own address model. Missing text falls back to
                // empty, missing intervals to any time, and missing prices to zero. For pickup
                // points, a storage period of 0 or null becomes 7, so 3 stays 3 and 0 shows 7.
                val nav = when (delivery) {
                    is BookDelivery -> OrderAddressModel.BookAddressModel(
                        address = delivery.address?.address.orEmpty(),
                        number = delivery.number,
                        interval = delivery.interval ?: TimeIntervalModel.anyTime(),
                        price = delivery.cost.orZero(),
                        weekday = delivery.weekday?.name.orEmpty(),
                    )

                    is HomeDelivery -> OrderAddressModel.HomeAddressModel(
                        address = delivery.address?.address.orEmpty(),
                        flat = delivery.flat,
                        comment = delivery.comment.orEmpty(),
                        interval = delivery.timeInterval,
                        price = delivery.cost.orZero(),
                    )

                    is PointDelivery -> OrderAddressModel.PointAddressModel(
                        pointName = delivery.point?.name.orEmpty(),
                        interval = delivery.point?.interval ?: TimeIntervalModel.anyTime(),
                        price = delivery.point?.deliveryPrice.orZero(),
                        storageDays = delivery.point?.storageDays?.takeIf { it != 0 } ?: 7,
                    )
                }
                val orderInfoModel = OrderInfoModel(
                    order = order,
                    isFrame = false,
                    isPreorder = isPreorder,
                    address = nav,
                    paymentType = checkout.paymentType,
                    products = products,
                )
                // The summary is navigated to first, before the payment-specific step below.
                navigation(Navigation.ShowOrderInfo(orderInfoModel))
                // Branches on the enum position of the payment type. The first declared constant
                // goes straight to order creation, the second to card payment, and any other type
                // stops after the summary.
                when (checkout.paymentType.ordinal) {
                    0 -> navigation(Navigation.CreateOrder)

                    1 -> CardPaymentArgs(CardPaymentArgs.FROM.CHECKOUT, order).let {
                        // The flag picks between the save-card payment screen and the plain
                        // payment screen. Both get the same arguments, built from the order with a
                        // checkout origin.
                        if (featureFlagsManager.check("save_card_payment_android")) {
                            navigation(
                                Navigation.ToSaveCardPayment(
                                    args = it
                                )
                            )
                        } else {
                            navigation(
                                Navigation.ToPayment(
                                    args = it
                                )
                            )
                        }
                    }
                }
            }

            is CheckoutNews.Error -> {
                // Errors are not shown on this screen; they are handed back to the caller as the
                // screen result.
                navigation(Navigation.SetResults(a0_2.a0(news.error)))
            }
        }
    }

    override fun onStart() {
        // Checkout updates are subscribed before the arguments are sent, so the observer is
        // already in place when the store receives the saved payload as a SetArgs action.
        observeCheckout()

        newsRelay.accept(CheckoutAction.SetArgs(args.value.argument.payload))
    }

    private fun observeCheckout() {
        // Every checkout the repository publishes is forwarded to the store as a CheckoutUpdated
        // action, and the subscription is registered through autoDispose.
        checkoutRepository.checkoutHolder.updates.subscribe { checkout ->
            newsRelay.accept(CheckoutAction.CheckoutUpdated(checkout))
        }.autoDispose()
    }

    /**
     * Reads the screen's CheckoutArgs from the saved argument; onStart sends its payload to the
     * store.
     */
    val args = ArgsLazy(CheckoutArgs::class) { savedArgument }
}
