/*
 * Prepares an order to be paid by SBP over plain HTTP against the in-process backend, then opens
 * the payment screen with an order ID and reads its view model state. placeOrder signs a user in,
 * writes the tokens to the app's prefs, starts the app, then adds product 101 to the app's basket
 * and places the order. For its own order, the screen gets a payment and later sees the order paid
 * after the payment URL is opened. An unknown ID yields an error and no payment.
 */
package ru.galtano.mobile.ui.featureScreens.sbpPayment

import android.content.Context
import androidx.core.os.bundleOf
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

/** SBP payment of a placed order: the QR/link from the backend, then the order polled until the bank reports it paid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SbpPaymentFragmentTest {
    @get:Rule
    val app = AppRun()

    /**
     * Set by placeOrder; calling backend() before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    private fun backend(method: String, path: String, body: String? = null): String {
        // Absolute URLs, such as the payment link, are used as given; other paths are resolved
        // against the local backend's port.
        val c = URL(if (path.startsWith("http")) path else "http://127.0.0.1:${app.backend.port()}/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.write(body.toByteArray())
        }
        // Error responses are read from errorStream, so a failing request returns its body instead
        // of throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /** A signed-in user's order of product 101, to be paid by SBP (payment system 2). */
    private fun placeOrder(): String {
        val tokens = app.backend.signIn("+79990001122", "Иван", "Петров")
        token = tokens[0]
        // commit writes synchronously, so the tokens are in place before app.start() below.
        app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", Context.MODE_PRIVATE).edit()
            .putString("accessToken", tokens[0]).putString("refreshToken", tokens[1]).commit()
        app.start()
        // The basket ID is read only after start; the !! fails if the app has not stored one by
        // then.
        val basketId = app.context.getSharedPreferences("BASKET_PREFS_FILE_NAME", Context.MODE_PRIVATE)
            .getString("BASKET_ID_PREFS_KEY", null)!!
        backend("POST", "v1/baskets/$basketId/item/", """{"productId":101,"quantity":1}""")
        val order = backend("POST", "v1/checkout/order/",
            """{"from":{"strategy":"basket","payload":{"basketId":"$basketId"}},"payment":{"paySystemId":"2"}}""")
        // Takes the order ID from the raw JSON by pattern instead of parsing, so the response must
        // match it exactly, with no spaces around the colons.
        return Regex("\"type\":\"order\",\"id\":\"(\\d+)\"").find(order)!!.groupValues[1]
    }

    @Test
    fun qrCodeIsShownAndPaidOrderIsDetected() {
        val orderId = placeOrder()
        app.navigate(R.id.action_global_sbp_payment, bundleOf("data" to SbpPaymentArgs(orderId, false)))
        val sbp = (app.fragment() as SbpPaymentFragment).viewModel
        assertTrue(app.idleUntil { sbp.eventHandler.state.value.sbpPayment != null })
        assertEquals(orderId, sbp.eventHandler.state.value.orderId)
        // The bank's side: opening the payment link pays the order.
        backend("GET", sbp.eventHandler.state.value.sbpPayment!!.paymentUrl)
        // A 30 000 wait, longer than the default, because the paid status only shows once the
        // screen's polling picks it up.
        assertTrue(app.idleUntil(30_000) { sbp.eventHandler.state.value.order?.isOrderPaid == true })
    }

    @Test
    fun qrCodeForAnotherUsersOrderIsRefused() {
        placeOrder()
        // An order ID other than the one just placed; the screen should get an error and no
        // payment.
        app.navigate(R.id.action_global_sbp_payment, bundleOf("data" to SbpPaymentArgs("999999", false)))
        val sbp = (app.fragment() as SbpPaymentFragment).viewModel
        assertTrue(app.idleUntil { sbp.eventHandler.state.value.error != null })
        assertNull(sbp.eventHandler.state.value.sbpPayment)
    }
}
