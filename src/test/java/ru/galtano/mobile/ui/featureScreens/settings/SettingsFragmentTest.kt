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
import ru.galtano.mobile.user

/** Settings: a signed-in user taps "Выйти" or "Удалить аккаунт" and confirms; the screen closes and the app's session is anonymous. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SettingsFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun logoutClosesSettingsAndEndsSession() {
        confirm("Выйти", "Выйти из аккаунта")
        // The backend holds no session.
        assertEquals(0, app.backend.sessions().size)
    }

    @Test
    fun deleteAccountClosesSettingsAndRemovesUser() {
        confirm("Удалить аккаунт", "Удалить аккаунт")
        // The backend holds no such user.
        assertEquals(null, app.backend.user("+79990000001", "id"))
    }

    /** A signed-in user taps [item] in settings and confirms the sheet titled [title]; the screen closes and the app holds no token. */
    private fun confirm(item: String, title: String) {
        BackendUser(app)
        app.start()
        val session = (app.fragment() as DashboardFragment).viewModel.userInteractor
        assertTrue(!session.isAnonymous())
        app.navigate(R.id.action_profile_to_settings)
        app.tap(item)
        assertTrue(app.idleUntil { ShadowDialog.getLatestDialog()?.let { title in app.texts(it.window!!.decorView) } == true })
        app.tap("Подтвердить", ShadowDialog.getLatestDialog().window!!.decorView)
        val done = app.idleUntil { app.fragment() !is SettingsFragment && session.isAnonymous() }
        assertTrue("${app.fragment()}", done)
        assertEquals(null, app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", 0).getString("accessToken", null))
    }
}
