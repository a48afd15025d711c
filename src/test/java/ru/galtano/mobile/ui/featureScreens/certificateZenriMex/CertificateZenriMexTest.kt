/*
 * Checks that the certificate thanks screen reloads a paid order from the backend when it is
 * reached by the card payment screen's action. The order is made straight in the backend, and the
 * test waits on the screen's store before reading its texts.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex

import cardpayment.ActionFromCardPaymentToCertificateThxForOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model.CertificateZenriMexArgs

/** Thanks page after paying a certificate order: it reloads the paid order from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CertificateZenriMexTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun paidCertificateOrderIsReloaded() {
        val orderId = BackendUser(app).order(101, status = "paid", kind = "certificate")
        app.start()
        // What the card payment screen does once a certificate order is paid.
        app.activity.navController!!.navigate(ActionFromCardPaymentToCertificateThxForOrder(CertificateZenriMexArgs(orderId.toString(), true, 0.0)))
        app.idle()
        val screen = app.fragment() as CertificateZenriMexFragment
        // The order id goes in as a string, and the store holds it the same way.
        assertTrue(app.idleUntil { screen.viewModel.store.store.value.pendingState.order.id == orderId.toString() })
        // The backend's status "paid" comes back on the screen as rawStatus "P".
        assertEquals("P", screen.viewModel.store.store.value.pendingState.order.rawStatus)
        // The order number and its kind show on screen.
        assertTrue(app.idleUntil { app.texts().containsAll(listOf(orderId.toString(), "Подарочный сертификат")) })
    }
}
