package ru.galtano.mobile.ui.featureScreens.selectpayment

import app.checkout3.DeliveryMethod
import app.selectpayment.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryDestination
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment

/** Select payment method, the checkout step after delivery: the methods the backend offers, the chosen one kept for the order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectPaymentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun paymentOnReceiptIsChosen() {
        val checkout = CheckoutSteps.openCheckout(app)
        val (delivery, _) = CheckoutSteps.choosePickupPointOnMap(app, checkout)
        // What the delivery screen's "Продолжить" posts.
        delivery.postSingleEvents(SelectDeliveryDestination.SelectPaymentDestination(SelectPaymentArgs(false)))
        assertTrue(app.idleUntil { app.fragment() is SelectPaymentFragment })
        val payment = (app.fragment() as SelectPaymentFragment).viewModel
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().containsAll(listOf("Картой онлайн", "СБП", "При получении")) })
        payment.selectPaymentType(PaymentMethod.Cash(true))
        assertTrue(app.idleUntil { payment.events.state.paymentMethod?.type == DeliveryMethod.CASH })
        payment.navigateNext()
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        assertEquals(DeliveryMethod.CASH, checkout.cartSource.checkoutStateManager.state.paymentMethod?.type)
    }
}
