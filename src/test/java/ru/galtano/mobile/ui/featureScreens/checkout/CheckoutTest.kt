package ru.galtano.mobile.ui.featureScreens.checkout

import app.lazygrid.LazyDragHandler
import app.selectpayment.PaymentMethod
import checkout.navigation.CheckoutViewModel
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryDestination
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryFragment
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentFragment
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment
import ru.galtano.mobile.ui.featureScreens.zenrimex.ZenriMexFragment

/**
 * Checkout and place order: pickup point, payment on receipt and receiver chosen in the steps, then the order in the
 * backend and the order screen, whose push switch subscribes the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CheckoutTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun ordersBasketForPickupWithPaymentOnReceipt() {
        val checkout = CheckoutSteps.openCheckout(app)
        val (delivery, point) = CheckoutSteps.choosePickupPointOnMap(app, checkout)
        // The steps as their buttons go: delivery's "Продолжить", payment's choice and next, the receiver's continue.
        delivery.postSingleEvents(SelectDeliveryDestination.SelectPaymentDestination(SelectPaymentArgs(false)))
        assertTrue(app.idleUntil { (app.fragment() as? SelectPaymentFragment)?.viewModel?.events?.state?.paymentMethods?.isNotEmpty() == true })
        val payment = (app.fragment() as SelectPaymentFragment).viewModel
        payment.selectPaymentType(PaymentMethod.Cash(true))
        payment.navigateNext()
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        LazyDragHandler(app.fragment(), 12).invoke(null)
        assertTrue(app.idleUntil { app.fragment() is CheckoutFragment })
        assertTrue("texts: ${app.texts()}", app.idleUntil { "Оформить заказ" in app.texts() })
        app.tap("Оформить заказ")
        val orders = app.backend.get("store")!!.get("orders") as Map<*, *>
        assertTrue(app.idleUntil { orders.isNotEmpty() })
        val order = orders.values.single()!!
        assertEquals(listOf("cash", point.deliveryTariffCode), listOf(order.get("payCode"), order.get("tariffCode")))
        assertEquals(listOf(101), (order.get("items") as List<*>).map { it!!.get("productId") })
        // Paid on receipt: the checkout gives way to the order screen, which shows the placed order.
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is ZenriMexFragment && "№ ${order.get("id")}" in app.texts() })
        // Its push switch turns the user's push updates on in the backend.
        @Suppress("UNCHECKED_CAST")
        val subscriptions = (app.backend.get("store")!!.get("users") as Map<Int, Any>).values.single().get("subscriptions") as MutableMap<String, Boolean>
        subscriptions["mobilepush"] = false
        (app.fragment() as ZenriMexFragment).viewModel.sendNotificationSubscriptionResult(true)
        assertTrue(app.idleUntil { subscriptions["mobilepush"] == true })
    }

    /** The sum rows read the summary once a method is chosen: the one chosen after the courier prices the courier too. */
    @Test
    fun sumsHoldTheCourierChosenBeforeThePayment() {
        CheckoutSteps.courierToCheckout(app)
        // The book's 450 ₽ and the courier's 299 ₽ (PriceFormatter writes P for ₽ under Robolectric).
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().windowed(2).any { it == listOf("Итого", "749\u00A0P") } })
        // Then the free pickup shop instead, with the same method: the sums follow the delivery.
        CheckoutSteps.choosePickupPointOnMap(app, (app.fragment() as CheckoutFragment).viewModel as CheckoutViewModel)
        app.tap("Продолжить")
        assertTrue(app.idleUntil { app.fragment() is SelectPaymentFragment })
        app.tap("Продолжить")
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        app.tap("Готово")
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.fragment() is CheckoutFragment && app.texts().windowed(2).any { it == listOf("Итого", "450\u00A0P") } })
    }

    /** The delivery step opened again with the courier chosen: the order keeps the date the courier form shows. */
    @Test
    fun reopenedCourierDeliveryKeepsItsDate() {
        CheckoutSteps.courierToCheckout(app)
        // The delivery row again: the courier form loads the saved address and prices it anew.
        ((app.fragment() as CheckoutFragment).viewModel as CheckoutViewModel).navigateToSelectDelivery()
        assertTrue(app.idleUntil { app.fragment() is SelectDeliveryFragment })
        val delivery = (app.fragment() as SelectDeliveryFragment).viewModel
        assertTrue(app.idleUntil { delivery.addressActions.state.address != null && !delivery.addressActions.state.isLoading })
        app.tap("Продолжить")
        assertTrue(app.idleUntil { app.fragment() is SelectPaymentFragment })
        app.tap("Продолжить")
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        app.tap("Готово")
        assertTrue(app.idleUntil { app.fragment() is CheckoutFragment })
        app.tap("Оформить заказ")
        val orders = app.backend.get("store")!!.get("orders") as Map<*, *>
        assertTrue(app.idleUntil { orders.isNotEmpty() })
        // The backend writes the sent date in Moscow time as dd.MM.yyyy HH:mm:ss.
        val shown = SimpleDateFormat("dd.MM.yyyy HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("Europe/Moscow") }
            .format(delivery.addressActions.state.selectedDate)
        assertEquals(shown, orders.values.single()!!.get("deliveryDate"))
    }
}
