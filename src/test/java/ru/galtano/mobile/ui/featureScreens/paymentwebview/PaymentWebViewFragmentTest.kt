package ru.galtano.mobile.ui.featureScreens.paymentwebview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.text.input.TextFieldValue
import app.core2.OpenType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paging2.PagingState
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment
import ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment
import suggestion.Order

/**
 * The bank's 3-D Secure form of a new card's payment: when the bank's result page reports success, the form
 * closes and the paid order is shown again. Robolectric's WebView runs no JavaScript, so the test hands the
 * app's page script the answer the bank's result page gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PaymentWebViewFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun bankResultPageSuccessReturnsToPaidOrder() {
        val user = BackendUser(app)
        val orderId = user.order(101)
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/orders")
        app.idle()
        val list = app.fragment() as OrdersListFragment
        app.idleUntil { list.viewModel.router.state.value.ordersPaging is PagingState.Content }
        list.viewModel.handleOrderClick((list.viewModel.router.state.value.ordersPaging as PagingState.Content<Order>).products.single())
        app.idleUntil { app.fragment() is OrderDetailFragment }
        val detail = (app.fragment() as OrderDetailFragment).viewModel
        app.idleUntil { detail.stateHolder.state.value.order.id == orderId.toString() }
        detail.handlePayForOrderClick()
        assertTrue(app.idleUntil { app.fragment() is CardPaymentFragment })
        val payment = (app.fragment() as CardPaymentFragment).viewModel
        app.idle(2000)
        payment.handleNewCardSelection()
        payment.changeCardNumber(TextFieldValue("4111111111111111"))
        payment.changeExpireDate(TextFieldValue("1230"))
        payment.changeCvv(TextFieldValue("123"))
        payment.handlePayment()
        assertTrue(app.idleUntil { app.fragment() is PaymentWebViewFragment && webView(app.fragment().view!!) != null })

        val form = webView(app.fragment().view!!)!!
        shadowOf(form).webViewClient.onPageFinished(form, "https://pay.bank.test/services/sale-ps-result/")
        shadowOf(form).lastEvaluatedJavascriptCallback.onReceiveValue("\"<html><body>{\\\"success\\\": true}</body></html>\"")

        assertTrue("${app.fragment()}", app.idleUntil { app.fragment() is OrderDetailFragment })
        val order = (user.store.get("orders") as Map<*, *>)[orderId]!!
        assertTrue(app.idleUntil { order.get("status") == "paid" })
        assertTrue(app.idleUntil { detail.stateHolder.state.value.order.amount?.leftToPay == 0.0 })
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
