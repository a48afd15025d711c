package ru.galtano.mobile.ui.featureScreens.paymentwebview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.core2.OpenType
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment
import ru.galtano.mobile.ui.featureScreens.orderdetail.OrderDetailFragment

/**
 * The bank's 3-D Secure form of a new card's payment: the order is paid only when the form comes back to the bank's
 * result page, whose success closes the form and shows the paid order again. Robolectric's WebView loads nothing and
 * runs no JavaScript, so the test posts the form and hands the app's page script the result page the backend gives.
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
        app.idleUntil { "Заказ №$orderId" in app.texts() }
        app.tap("Заказ №$orderId")
        app.idleUntil { app.fragment() is OrderDetailFragment }
        val detail = (app.fragment() as OrderDetailFragment).viewModel
        app.idleUntil { detail.stateHolder.state.value.order.id == orderId.toString() }
        app.tap("Оплатить сейчас")
        assertTrue(app.idleUntil { app.fragment() is CardPaymentFragment })
        app.idle(2000)
        enter("Номер карты", "4111111111111111")
        enter("ММ/ГГ", "1230")
        enter("CVV", "123")
        app.tap(app.texts().first { it.startsWith("Оплатить") })
        assertTrue(app.idleUntil { app.fragment() is PaymentWebViewFragment && webView(app.fragment().view!!) != null })

        val order = (user.store.get("orders") as Map<*, *>)[orderId]!!
        assertEquals("new", order.get("status"))

        // What the web view does with the form: it posts it, loads the result page and hands its html to the page script.
        val form = webView(app.fragment().view!!)!!
        val html = shadowOf(form).lastLoadDataWithBaseURL.data
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val fields = Regex("name=\"([^\"]+)\" value=\"([^\"]*)\"").findAll(html)
            .joinToString("&") { it.groupValues[1] + "=" + URLEncoder.encode(it.groupValues[2], "UTF-8") }
        val resultPage = (URL(action).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.write(fields.toByteArray())
            inputStream.bufferedReader().readText()
        }
        shadowOf(form).webViewClient.onPageFinished(form, action)
        shadowOf(form).lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(resultPage))

        assertTrue("${app.fragment()}", app.idleUntil { app.fragment() is OrderDetailFragment })
        assertEquals("paid", order.get("status"))
        assertTrue(app.idleUntil { detail.stateHolder.state.value.order.amount?.leftToPay == 0.0 })
    }

    /** Types [text] into the field that shows [label], as the keyboard does. */
    private fun enter(label: String, text: String) {
        val root = (app.fragment().requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        root.semanticsOwner.getAllSemanticsNodes(true).first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } && SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        app.idle()
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
