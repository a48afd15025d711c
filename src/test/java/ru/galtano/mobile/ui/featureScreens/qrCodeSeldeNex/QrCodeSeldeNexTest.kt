package ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex

import brisatec.QrCodeState
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment

/** Loyalty card QR code, opened from the profile's card: the card's QR from the backend and its number. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class QrCodeSeldeNexTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsCardQrCode() {
        val user = BackendUser(app)
        app.start()
        app.activity.mainBinding!!.navView.selectedItemId = R.id.navigation_profile
        app.idleUntil { app.fragment() is ProfileFragment }
        app.navigate(R.id.action_global_qr_code)
        val screen = app.fragment() as QrCodeSeldeNexFragment
        assertTrue(app.idleUntil { screen.viewModel.eventProcessor.state.value.qrCodeState is QrCodeState.QrCodeLoaded })
        val qr = (screen.viewModel.eventProcessor.state.value.qrCodeState as QrCodeState.QrCodeLoaded).qrCode
        assertTrue(qr, qr.startsWith("BC${user.id}:"))
        // The card number under the code, in groups of four.
        assertTrue(app.idleUntil { "BC${user.id}".chunked(4).joinToString(" ") in app.texts() })
    }
}
