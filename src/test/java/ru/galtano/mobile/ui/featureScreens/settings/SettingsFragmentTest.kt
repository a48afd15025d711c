package ru.galtano.mobile.ui.featureScreens.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.sessions
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Settings: a signed-in user taps "Выйти" and confirms; the screen closes and the app's session is anonymous. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SettingsFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun logoutClosesSettingsAndEndsSession() {
        BackendUser(app)
        app.start()
        val session = (app.fragment() as DashboardFragment).viewModel.userInteractor
        assertTrue(!session.isAnonymous())
        app.navigate(R.id.action_profile_to_settings)
        app.tap("Выйти")
        assertTrue(app.idleUntil { ShadowDialog.getLatestDialog()?.let { "Выйти из аккаунта" in app.texts(it.window!!.decorView) } == true })
        app.tap("Подтвердить", ShadowDialog.getLatestDialog().window!!.decorView)
        val done = app.idleUntil { app.fragment() !is SettingsFragment && session.isAnonymous() }
        assertTrue("${app.fragment()}", done)
        // The backend holds no session and the app no token.
        assertEquals(0, app.backend.sessions().size)
        assertEquals(null, app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", 0).getString("accessToken", null))
    }
}
