/*
 * Checks that partner colours in a root response reach the partner themes in UI storage. A
 * `PartnerProperty2` with hex strings is loaded through the resolved loader. The themes are then
 * read back, and each hex value must arrive parsed to an Android colour int in its light or dark
 * slot. The error type string must come through as the theme's `elkErrorType` name.
 */
package sid.sdk.init

import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.ElkWidgetList
import org.koin.generated.DefaultKy.PartnerProperty2
import org.koin.generated.DefaultKy.ResolvedDependency
import org.koin.generated.DefaultKy.RootELKResponse
import org.koin.generated.DefaultKy.UiRamStorage
import org.koin.generated.DefaultKy.UiRamStorageImpl
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun

@RunWith(RobolectricTestRunner::class)
class PartnerColorsTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun rootResponseColoursReachThePartnerPreferences() {
        app.start()
        val container = DependencyContainer.container
        val loader = container.resolveFrom(ResolvedDependency::class)
        val store = container.resolveFrom(UiRamStorage::class) as UiRamStorageImpl
        // Each field carries its slot in its name. `textLightSecondary` is expected as
        // `secondaryColor.light`, `warningColorLight` as `warningColor.light`, and
        // `widgetBackgroundColorDark` as `widgetBackgroundColor.dark`.
        val colours = PartnerProperty2(
            partnerName = "Partner", textLightSecondary = "#112233", warningColorLight = "#FF0000",
            widgetBackgroundColorDark = "#000000", errorType = "type2",
        )
        // `runBlocking` waits for the suspend load to finish, so the themes are read only after it
        // has stored them.
        runBlocking { loader.loadContent("root", "MAIN_SCREEN", RootELKResponse(partnerProperty = colours), ElkWidgetList.MAIN_SCREEN) }

        val property = store.partnerThemes()
        assertEquals("Partner", property.partnerName)
        assertEquals(Color.parseColor("#112233"), property.preferences.secondaryColor.light)
        assertEquals(Color.parseColor("#FF0000"), property.preferences.warningColor.light)
        assertEquals(Color.parseColor("#000000"), property.preferences.widgetBackgroundColor.dark)
        assertEquals("type2", property.preferences.elkErrorType?.named)
    }
}
