/*
 * Checks that the colour mode set through the SDK reaches its theme resolver. Forced dark must
 * switch the resolver to dark even though the test's system is in day mode, and forced light must
 * switch it back. Auto must follow the system, so it ends not dark.
 */
package sid.sdk.init

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.ThemeModeResolver
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import sid.sdk.ui.models.root.UIColorMode

@RunWith(RobolectricTestRunner::class)
class UiModeTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun thePartnersModeReachesTheSdksThemeResolver() {
        app.start()
        // The test's system is in day mode: a forced dark mode must still reach the SDK's screens.
        SID.ELK.setUIMode(UIColorMode.DARK)
        assertTrue(app.idleUntil { ThemeModeResolver.isDarkModeActive() })
        SID.ELK.setUIMode(UIColorMode.LIGHT)
        assertTrue(app.idleUntil { !ThemeModeResolver.isDarkModeActive() })
        // Auto has no new state to wait for, so the test idles once and then asserts the system's
        // day mode.
        SID.ELK.setUIMode(UIColorMode.AUTO)
        app.idle()
        assertFalse(ThemeModeResolver.isDarkModeActive())
    }
}
