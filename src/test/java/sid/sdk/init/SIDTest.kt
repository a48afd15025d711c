/*
 * Robolectric test that starts the app and checks the state it leaves in the SID SDK. SID must be
 * initialised, and the client id held in GeneralRamStorage from Koin must be the app's. The
 * widgets' primary colour must pair the light and dark accent colours as ARGB ints.
 */
package sid.sdk.init

import androidx.compose.ui.graphics.toArgb
import app.ui.sizing.DarkAppColors
import app.ui.sizing.LightAppColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.inject
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import sid.sdk.global.models.SIDColor

/** The app's start sets the Sber ID SDK up: initialised, with the app's client id and its accent colour. */
@RunWith(RobolectricTestRunner::class)
class SIDTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun appStartInitializesSdkWithAppSettings() {
        app.start()
        assertTrue(SID.isInitialized)
        assertEquals("YOUR_SBER_ID_CLIENT_ID", inject<GeneralRamStorage>().value.clientId)
        val accent = SIDColor(LightAppColors.accent.toArgb(), DarkAppColors.accent.toArgb())
        assertEquals(accent, getInstance().widgetsData.value.preferences.primaryColor)
    }
}
