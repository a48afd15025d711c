package auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R
import ru.galtano.mobile.sessions
import ru.galtano.mobile.ui.featureScreens.profile.ProfileAction
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment
import ru.galtano.mobile.ui.featureScreens.settings.SettingsCommand
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment

/** The signed-in session: an expired access token is refreshed on the way, and log out ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SessionTest {
    @get:Rule
    val app = AppRun()

    private fun openProfile() {
        app.activity.mainBinding!!.navView.selectedItemId = R.id.navigation_profile
        app.idleUntil { app.fragment() is ProfileFragment }
    }

    @Test
    fun expiredAccessTokenIsRefreshed() {
        BackendUser(app)
        app.start()
        // The backend forgets the access token (expired): the next call answers 401 and the app refreshes.
        app.backend.sessions().clear()
        openProfile()
        assertTrue(app.idleUntil { "Петров Иван" in app.texts() })
        assertEquals(1, app.backend.sessions().size)
    }

    @Test
    fun logoutFromSettingsEndsSession() {
        BackendUser(app)
        app.start()
        openProfile()
        (app.fragment() as ProfileFragment).viewModel.eventRelay.accept(ProfileAction.OpenSettings)
        assertTrue(app.idleUntil { app.fragment() is SettingsFragment })
        (app.fragment() as SettingsFragment).viewModel.actions.accept(SettingsCommand.Submit.INSTANCE)
        // The settings screen closes, the backend holds no session and the app none either.
        assertTrue(app.idleUntil { app.fragment() !is SettingsFragment })
        assertEquals(0, app.backend.sessions().size)
        assertEquals(null, app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", 0).getString("accessToken", null))
    }
}
