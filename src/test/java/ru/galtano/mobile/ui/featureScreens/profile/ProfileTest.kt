/*
 * Signs a backend user in and switches the bottom navigation to the profile tab by setting its
 * selected item. It then checks the rendered texts for the user's name, phone and a zero bonus
 * balance.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser
import ru.galtano.mobile.R

/** Profile tab: the signed-in user's name, phone and bonus card from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ProfileTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsUserAndBonusCard() {
        BackendUser(app)
        app.start()
        app.activity.mainBinding!!.navView.selectedItemId = R.id.navigation_profile
        assertTrue(app.idleUntil { app.fragment() is ProfileFragment && "Петров Иван" in app.texts() })
        val texts = app.texts()
        // Passing texts as the message prints everything rendered when the check fails.
        assertTrue(texts.toString(), "+7 999 000-00-01" in texts && "0 бонусов" in texts)
    }
}
