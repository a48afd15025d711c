/*
 * Opens the three info pages from the certificate checkout one after another. Each call goes
 * through the checkout's view model. navigateUp brings the checkout back before the next call, so
 * the same view model serves all three.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional

import app.core2.OpenType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment

/** The certificate checkout's info pages: how to gift, plastic and corporate certificates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CertificateInfoPagesTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun infoPagesOpenFromCheckout() {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/certificate")
        app.idle()
        val checkout = app.fragment() as CertificateCheckoutFragment
        checkout.viewModel.navigateToHowToGiftCert()
        assertTrue(app.idleUntil { app.fragment() is HowToGiftCertificateFragment })
        // Each page is checked by a text it shows.
        assertTrue(app.texts().contains("Как это работает"))
        // Returns to the checkout and lets it settle before the next page opens.
        app.activity.navController!!.navigateUp(); app.idle()
        checkout.viewModel.navigateToAboutPlasticCert()
        assertTrue(app.idleUntil { app.fragment() is AboutPlasticCertificateFragment })
        assertTrue(app.texts().contains("Купить сертификат"))
        app.activity.navController!!.navigateUp(); app.idle()
        checkout.viewModel.navigateToAboutCorpCert()
        assertTrue(app.idleUntil { app.fragment() is AboutCorpCertificateFragment })
        assertTrue(app.texts().contains("Купить сертификат"))
    }
}
