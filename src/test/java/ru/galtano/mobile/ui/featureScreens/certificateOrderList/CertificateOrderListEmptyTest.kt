package ru.galtano.mobile.ui.featureScreens.certificateOrderList

import app.core2.OpenType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser

/** My gift certificates with none bought yet: the first-commit empty slot shows why to buy one and the buy button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CertificateOrderListEmptyTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun emptyListOffersACertificate() {
        val user = BackendUser(app)
        user.order(101)
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/cert")
        app.idle()
        assertTrue("${app.texts()}", app.idleUntil { app.fragment() is CertificateOrderListFragment && "Почему сертификат" in app.texts() })
        assertTrue("${app.texts()}", "Купить сертификат" in app.texts())
    }
}
