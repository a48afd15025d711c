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
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment

/** The signed-in session: an expired access token is refreshed on the way. */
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
}
