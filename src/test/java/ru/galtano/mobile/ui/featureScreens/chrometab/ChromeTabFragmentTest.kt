package ru.galtano.mobile.ui.featureScreens.chrometab

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import app.customtabs.CustomTabsState
import app.di.ChromeTabAction
import ru.galtano.mobile.ui.featureScreens.chrometab.model.ChromeTabArgs
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs

/** Custom tab: with no Custom Tabs browser on the device, the page opens in the in-app web view instead. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ChromeTabFragmentTest {
    @get:Rule
    val app = AppRun()

    @Before
    fun freshServices() {
        // The bound tab service is kept for the process, as the app keeps it; each run starts unbound.
        CustomTabsState.connection = null
        CustomTabsState.activityRef = null
        CustomTabsState.session = null
        CustomTabsState.packageName = null
    }

    @Test
    fun withoutCustomTabsBrowserOpensWebView() {
        app.start()
        val toTab = ChromeTabAction(ChromeTabArgs("https://127.0.0.1/terms"))
        app.navigate(toTab.actionId, toTab.arguments)
        val shown = app.idleUntil { (app.fragment() as? WebViewFragment)?.arguments?.getParcelable<WebViewArgs>("data")?.url == "https://127.0.0.1/terms" }
        assertTrue("${app.fragment()}", shown)
    }
}
