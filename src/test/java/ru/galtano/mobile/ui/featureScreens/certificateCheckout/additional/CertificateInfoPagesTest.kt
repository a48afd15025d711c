/*
 * Opens the three info pages one after another from a single certificate checkout, calling the
 * checkout view model's navigation methods directly. Each page's texts are checked against
 * AppStrings. After each page, navigateUp and idle bring the app back to the checkout before the
 * next call.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional

import app.core2.OpenType
import app.ui.sizing.AppStrings
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.CertificateCheckoutFragment

/** The certificate checkout's info pages: how to gift (its title and steps), plastic and corporate certificates (title, note, buy button). */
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
        // The same checkout fragment and view model serve all three navigations.
        checkout.viewModel.navigateToHowToGiftCert()
        assertTrue(app.idleUntil { app.fragment() is HowToGiftCertificateFragment })
        val steps = with(AppStrings) { listOf(stepsTitle, stepsSubtitle, stepOne, stepTwo, stepThree, stepFour) }
        assertTrue("${app.texts()}", app.idleUntil { app.texts().containsAll(steps) })
        // The plastic and corporate pages are both checked for these same three strings.
        val about = with(AppStrings) { listOf(certificateTitle, certificateNote, buyCertificate) }
        app.activity.navController!!.navigateUp(); app.idle()
        checkout.viewModel.navigateToAboutPlasticCert()
        assertTrue(app.idleUntil { app.fragment() is AboutPlasticCertificateFragment && app.texts().containsAll(about) })
        app.activity.navController!!.navigateUp(); app.idle()
        checkout.viewModel.navigateToAboutCorpCert()
        assertTrue(app.idleUntil { app.fragment() is AboutCorpCertificateFragment && app.texts().containsAll(about) })
    }
}
