package ru.galtano.mobile.ui.flutterActivity

import app.core2.OpenType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.BackendUser

/** The "60 seconds" game: its link opens the game's activity for a signed-in user (the game itself is not here). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GameActivityTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun gameLinkOpensGameForSignedInUser() {
        BackendUser(app)
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/game_60seconds")
        app.idle()
        assertEquals(GameActivity::class.java.name, shadowOf(app.activity).nextStartedActivity?.component?.className)
    }
}
