package ru.galtano.mobile.ui.featureScreens.auth.phoneinput

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import ru.galtano.mobile.otp
import ru.galtano.mobile.requestCode

/** Phone input: a phone is entered and a one-time code is asked for. */
@RunWith(RobolectricTestRunner::class)
class AuthPhoneInputTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun requestsCodeAndOpensCodeScreen() {
        app.start()
        // Types the phone, taps "Получить код", passes the captcha page: the code screen opens.
        app.requestCode("916 123-45-67")
        assertNotNull(app.backend.otp("79161234567"))
        assertTrue(app.texts().toString(), "Введите код" in app.texts())
    }

    @Test
    fun clearedPhoneShowsErrorAndAsksNothing() {
        app.start()
        app.navigate(R.id.action_global_auth)
        val screen = app.fragment() as AuthPhoneInputFragment
        app.type("916")
        app.tap("Очистить")
        assertTrue(app.idleUntil { "Введите номер телефона" in app.texts() })
        assertEquals(false, screen.viewModel.navigator.state.value.isPhoneValid)
    }
}
