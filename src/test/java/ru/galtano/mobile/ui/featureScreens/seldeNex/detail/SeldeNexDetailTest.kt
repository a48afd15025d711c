/*
 * Opens the bonus programme screen through an app link for a backend user. The first test runs
 * with the backend up and checks the level texts. The second stops the backend and checks that a
 * retry button appears.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.detail

import app.core2.OpenType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser

/** Bonus programme: the user's level, cashback and the levels of the programme from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SeldeNexDetailTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun showsLevelsOfProgramme() {
        BackendUser(app)
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/bookvolet")
        // Waits for both the fragment and a level title; if the wait times out, the assertion
        // message prints the current fragment and texts.
        val ok = app.idleUntil { app.fragment() is SeldeNexDetailFragment && "Уровень 3" in app.texts() }
        assertTrue("${app.fragment()} ${app.texts()}", ok)
        val texts = app.texts()
        assertTrue(texts.toString(), "0 бонусов" in texts && "до 2 уровня" in texts)
    }

    @Test
    fun failedLoadOffersRetry() {
        BackendUser(app)
        app.start()
        // The backend is stopped before the link is opened, so the screen's load request fails.
        app.backend.stop()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/personal/bookvolet")
        val failed = app.idleUntil { app.fragment() is SeldeNexDetailFragment && "Повторить" in app.texts() }
        assertTrue("${app.fragment()} ${app.texts()}", failed)
    }
}
