package ru.galtano.mobile.ui.featureScreens.auth.smsInput

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.enterCode
import ru.galtano.mobile.otp
import ru.galtano.mobile.requestCode
import ru.galtano.mobile.sessions
import ru.galtano.mobile.signIn
import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Code entry: the code the backend sent verifies the auth issue. */
@RunWith(RobolectricTestRunner::class)
class AuthSmsInputTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun codeOfNewPhoneOpensSignUp() {
        app.start()
        app.requestCode("9161234567")
        app.enterCode(app.backend.otp("79161234567")!!)
        assertTrue(app.idleUntil { app.fragment() is SignUpFragment })
    }

    @Test
    fun codeOfKnownPhoneSignsIn() {
        app.start()
        app.signIn("9161234567")
        // The sign-up's session stays: the app's loads after the sign-up still go with its token.
        val sessions = app.backend.sessions().size
        app.requestCode("9161234567")
        app.enterCode(app.backend.otp("79161234567")!!)
        // Signed in: the auth screens close and the backend holds a new session.
        assertTrue(app.idleUntil { app.fragment() is DashboardFragment })
        assertEquals(sessions + 1, app.backend.sessions().size)
    }

    @Test
    fun codeScreenShowsThePhone() {
        app.start()
        app.requestCode("9161234567")
        val screen = app.fragment().requireView()
        assertTrue(app.texts(screen).toString(), app.idleUntil { "+7 916 123-45-67" in app.texts(screen) })
    }

    @Test
    fun wrongCodeShowsError() {
        app.start()
        app.requestCode("9161234567")
        val code = app.backend.otp("79161234567")!!
        app.enterCode(code.map { '0' + ('9' - it) }.joinToString(""))
        assertTrue(app.idleUntil { "Что-то пошло не так" in app.texts() })
    }
}
