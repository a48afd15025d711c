package sid.sdk.elk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.ElkController
import org.koin.generated.DefaultKy.ElkLiteBlock
import org.koin.generated.DefaultKy.ElkParams
import org.koin.generated.DefaultKy.UiRamStorage
import org.koin.generated.DefaultKy.UiRamStorageImpl
import org.robolectric.RobolectricTestRunner
import ru.galtano.mobile.AppRun
import sid.sdk.init.SID

@RunWith(RobolectricTestRunner::class)
class ElkWidgetLoadTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun widgetAndSliderLoadsRunTheSdkRequests() {
        app.start()
        val controller = DependencyContainer.container.resolveFrom(ElkController::class)
        val storage = DependencyContainer.container.resolveFrom(UiRamStorage::class) as UiRamStorageImpl

        // No partner profile link is set: no request is sent, the slider is hidden and the widget stops loading.
        SID.Settings.setMainSettings(partnerProfileUrl = null)
        controller.handleElkData(ElkLiteBlock(load = "widget"), "widget-key")
        controller.handleElkData(ElkParams(elementId = "slider"), "slider-key")
        // The slider's load ends (loading false) only after it has hidden the slider; until then a new load is refused.
        assertTrue(app.idleUntil {
            "slider-key" in storage.hiddenElements.value &&
                storage.loading.value["widget-key"] == false && storage.loading.value["slider-key"] == false
        })
        assertEquals(null, storage.errors.value["widget-key"])

        // With the link the requests go out; the Sber ID server is not rebuilt, so both end marked as failed.
        SID.Settings.setMainSettings(partnerProfileUrl = "https://partner.example/profile")
        controller.handleElkData(ElkLiteBlock(load = "widget"), "widget-key")
        controller.handleElkData(ElkParams(elementId = "slider"), "slider-key")
        assertTrue(app.idleUntil {
            storage.errors.value["widget-key"] == true && storage.errors.value["slider-key"] == true &&
                storage.loading.value["widget-key"] == false && storage.loading.value["slider-key"] == false
        })
    }
}
