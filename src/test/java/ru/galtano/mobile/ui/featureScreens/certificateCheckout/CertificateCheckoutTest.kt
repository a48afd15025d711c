/*
 * Reaches the certificate checkout through the app's link handling and checks it against the
 * orders in AppRun's backend store. Signed-out buying must lead into the auth graph without
 * creating an order. Signed-in buying pays with a card seeded into the store and ends on the
 * thanks screen with a paid certificate order. The custom-amount sheet is a Compose dialog, so
 * that test finds the Compose root in the dialog's window. It then triggers text entry and the
 * click through semantics actions.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View
import android.view.ViewGroup
import app.certificate2.CertificateValue
import app.core2.OpenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.BackendUser.Companion.get
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoBottomSheetFragment
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.CertificateZenriMexFragment

/** Buying a gift certificate (/certificate): amount, count, the custom-amount sheet, the order in the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CertificateCheckoutTest {
    @get:Rule
    val app = AppRun()

    private fun openCheckout(): CertificateCheckoutFragment {
        app.start()
        // A native-or-web link to /certificate, which the app answers with its own checkout
        // screen.
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/certificate")
        app.idle()
        return app.fragment() as CertificateCheckoutFragment
    }

    private fun orders(user: BackendUser) = (user.store.get("orders") as Map<*, *>).values

    @Test
    fun signedOutBuyGoesToSignIn() {
        openCheckout()
        app.tap("Войти и оплатить")
        // The destination's parent graph is the sign-in flow, and no order reaches the store.
        assertTrue(app.idleUntil { app.activity.navController!!.currentDestination?.parent?.id == R.id.authGraph })
        assertTrue(app.backend.get("store")!!.get("orders").let { (it as Map<*, *>).isEmpty() })
    }

    @Test
    fun signedInBuyPaysBySavedCardAndShowsThanks() {
        val user = BackendUser(app)
        // A card the user saved on an earlier payment.
        @Suppress("UNCHECKED_CAST")
        ((user.store.get("users") as Map<*, *>)[user.id]!!.get("cards") as MutableMap<String, Any>)["9001"] = com.google.gson.JsonParser.parseString(
            """{"type":"paymentToken","id":"9001","attributes":{"cardBin":"220000","cardLastFour":"4242","cardType":"MIR","cardExpire":{"month":"12","year":"30"}}}""")
        openCheckout()
        // The pay button's label starts with "Оплатить" and goes on, so it is found by that
        // prefix.
        app.tap(app.texts().first { it.startsWith("Оплатить") })
        assertTrue(app.idleUntil { app.fragment() is CardPaymentFragment })
        assertTrue(app.idleUntil { "4242" in app.texts() })
        // Chooses the seeded card, then presses the payment screen's own pay button.
        app.tap("4242")
        app.tap(app.texts().first { it.startsWith("Оплатить") })
        assertTrue(app.idleUntil { app.fragment() is CertificateZenriMexFragment })
        // single fails if the purchase made no order or more than one.
        val order = orders(user).single()!!
        assertEquals("certificate", order.get("kind"))
        assertEquals("paid", order.get("status"))
        // The thanks page shows the paid certificate's code.
        assertTrue(app.idleUntil { app.texts().contains("EC-${order.get("id")}-0") })
    }

    @Test
    fun customAmountSheetSetsAmount() {
        val screen = openCheckout()
        app.tap("Другая сумма")
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        assertTrue(app.idleUntil { host.childFragmentManager.fragments.any { it is SolmeZoBottomSheetFragment } })
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SolmeZoBottomSheetFragment>().single()
        app.idle()
        // composeRoot returns the first ViewRootForTest it finds depth-first in the dialog's view
        // tree.
        val root = composeRoot(sheet.dialog!!.window!!.decorView)!!
        // The first node that accepts text is taken as the amount field, and it gets 2500.
        root.semanticsOwner.getAllSemanticsNodes(true).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("2500"))
        app.idle()
        // The apply button is the node whose text reads "Применить" and that has a click action.
        root.semanticsOwner.getAllSemanticsNodes(true).first {
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Применить" } == true && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!()
        assertTrue(app.idleUntil { screen.viewModel.state.value.certificateValue.getSelectedValue() == CertificateValue.Value(2500, true) })
    }

    @Test
    fun wishesFieldCountsTypedWishes() {
        openCheckout()
        app.tap("Добавить пожелания")
        app.type("С днём рождения!")
        // "С днём рождения!" is 16 characters, counted against a limit of 300.
        assertTrue(app.texts().toString(), app.idleUntil { "16/300" in app.texts() })
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
