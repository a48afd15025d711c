/*
 * Pays a placed order with a new card and checks that the in-app payment web view opens.
 * placeOrder signs in, stores the tokens, starts the app, fills the basket and places an order
 * through the backend helper. That helper sends the bearer token placeOrder saved, so placeOrder
 * must run before any backend call.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.paymentwebview.PaymentWebViewFragment

/** Card payment of a placed order: a new card's payment opens the bank's 3-D Secure form in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CardPaymentFragmentTest {
    @get:Rule
    val app = AppRun()

    /**
     * lateinit: the backend helper throws if it runs before placeOrder sets this.
     */
    private lateinit var token: String

    private fun backend(method: String, path: String, body: String? = null): String {
        val c = URL("http://127.0.0.1:${app.backend.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.write(body.toByteArray())
        }
        // Error codes are read from the error stream, so failed calls return their body instead of
        // throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** A signed-in user's order of product 101, to be paid by card online (payment system 1). */
    private fun placeOrder(): String {
        val tokens = app.backend.signIn("+79990001122", "Иван", "Петров")
        token = tokens[0]
        app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", Context.MODE_PRIVATE).edit()
            .putString("accessToken", tokens[0]).putString("refreshToken", tokens[1]).commit()
        app.start()
        val basketId = app.context.getSharedPreferences("BASKET_PREFS_FILE_NAME", Context.MODE_PRIVATE)
            .getString("BASKET_ID_PREFS_KEY", null)!!
        backend("POST", "v1/baskets/$basketId/item/", """{"productId":101,"quantity":1}""")
        // The order is built from the stored basket and set to payment system "1".
        val order = backend("POST", "v1/checkout/order/",
            """{"from":{"strategy":"basket","payload":{"basketId":"$basketId"}},"payment":{"paySystemId":"1"}}""")
        // Takes the digits of the id that follows "type":"order" in the compact JSON, e.g.
        // "type":"order","id":"42" gives "42"; the !! fails if the response has no such pair.
        return Regex("\"type\":\"order\",\"id\":\"(\\d+)\"").find(order)!!.groupValues[1]
    }

    @Test
    fun newCardPaymentOpensBankForm() {
        val orderId = placeOrder()
        app.navigate(R.id.action_card_payment, bundleOf("data" to CardPaymentArgs(CardPaymentArgs.FROM.ORDERS, orderId, 450.0, false)))
        val payment = (app.fragment() as CardPaymentFragment).viewModel
        // Waits for the screen to load before acting on it.
        app.idle(2000)
        // A new card must be selected before its number, date and CVV are typed and the payment is
        // sent.
        payment.handleNewCardSelection()
        payment.changeCardNumber(TextFieldValue("4111111111111111"))
        payment.changeExpireDate(TextFieldValue("1230"))
        payment.changeCvv(TextFieldValue("123"))
        payment.handlePayment()
        assertTrue(app.idleUntil { app.fragment() is PaymentWebViewFragment })
        // After the payment the backend returns a payment token for the user.
        assertTrue(backend("GET", "v1/sale/order/payment/token/").contains("paymentToken"))
    }
}
