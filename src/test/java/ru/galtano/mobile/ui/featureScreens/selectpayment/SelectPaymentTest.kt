/*
 * Reaches the payment step through CheckoutSteps by choosing a pickup point on the map and posting
 * the payment destination. The tests then cover three things: choosing cash and carrying it into
 * checkout's state, opening and closing the SBP info sheet, and choosing methods by tapping their
 * list items. The sheet test walks Compose semantics nodes directly. composeRoot finds the Compose
 * root under a window's decor view, and clicks are made by invoking the nodes' OnClick actions.
 */
package ru.galtano.mobile.ui.featureScreens.selectpayment

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.checkout3.DeliveryMethod
import app.selectpayment.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.checkout.CheckoutSteps
import ru.galtano.mobile.ui.featureScreens.selectdelivery.SelectDeliveryDestination
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverFragment

/** Select payment method, the checkout step after delivery: the methods the backend offers, the chosen one kept for the order; the SBP item's info sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SelectPaymentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun paymentOnReceiptIsChosen() {
        val checkout = openSelectPayment()
        val payment = (app.fragment() as SelectPaymentFragment).viewModel
        assertTrue("texts: ${app.texts()}", app.idleUntil { app.texts().containsAll(listOf("Картой онлайн", "СБП", "При получении")) })
        // The choice is made through the view model rather than a tap; the next check polls the
        // event state until it reports CASH.
        payment.selectPaymentType(PaymentMethod.Cash(true))
        assertTrue(app.idleUntil { payment.events.state.paymentMethod?.type == DeliveryMethod.CASH })
        payment.navigateNext()
        assertTrue(app.idleUntil { app.fragment() is SelectReceiverFragment })
        // Read from the checkout state manager obtained before navigating, so this checks that the
        // choice outlives the payment screen.
        assertEquals(DeliveryMethod.CASH, checkout.cartSource.checkoutStateManager.state.paymentMethod?.type)
    }

    @Test
    fun sbpInfoSheetOpensAndCloses() {
        openSelectPayment()
        assertTrue(app.idleUntil { app.texts().contains("СБП") })
        val root = composeRoot(app.activity.window.decorView)!!
        val nodes = root.semanticsOwner.getAllSemanticsNodes(false)
        // Takes the first node whose text is exactly "СБП"; the first clickable child of its
        // parent is used as the info hint.
        val title = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "СБП" } == true }
        val hint = title.parent!!.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        hint.config[SemanticsActions.OnClick].action!!()
        app.idle()
        // The sheet is a dialog with its own window, so its Compose root is searched from the
        // dialog's decor view and not the activity's.
        val sheet = ShadowDialog.getLatestDialog()
        val sheetRoot = composeRoot(sheet.window!!.decorView)!!
        // Passing true merges the semantics of descendants, so a button's text and its click
        // action appear on the same node.
        sheetRoot.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Обновить" } == true && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        assertTrue(app.idleUntil { !sheet.isShowing })
    }

    @Test
    fun cardIsChosenByTappingItsItem() {
        openSelectPayment()
        val payment = (app.fragment() as SelectPaymentFragment).viewModel
        app.tap("При получении")
        assertTrue(app.idleUntil { payment.events.state.paymentMethod?.type == DeliveryMethod.CASH })
        app.tap("Картой онлайн")
        assertTrue(app.idleUntil { payment.events.state.paymentMethod?.type == DeliveryMethod.CARD })
    }

    /** Checkout with a pickup point chosen, then select payment, as the delivery screen's "Продолжить" posts it. */
    private fun openSelectPayment() = CheckoutSteps.openCheckout(app).also { checkout ->
        val (delivery, _) = CheckoutSteps.choosePickupPointOnMap(app, checkout)
        // Posts the event that the delivery screen's "Продолжить" button would post, without
        // tapping it.
        delivery.postSingleEvents(SelectDeliveryDestination.SelectPaymentDestination(SelectPaymentArgs(false)))
        assertTrue(app.idleUntil { app.fragment() is SelectPaymentFragment })
    }

    /**
     * A depth-first search for the first ViewRootForTest; it returns null when there is none under
     * the view.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
