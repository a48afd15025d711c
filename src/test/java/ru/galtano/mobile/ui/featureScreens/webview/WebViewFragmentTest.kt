/*
 * Robolectric test that opens the help link through openLink and waits until the web view fragment
 * is shown and its WebView has loaded a URL containing "/help". loadedUrl searches the fragment's
 * view tree depth first for the first WebView and reads the URL that Robolectric's shadow recorded
 * for it. It gives null while the fragment has no view or no WebView.
 */
package ru.galtano.mobile.ui.featureScreens.webview

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galtano.mobile.AppRun
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.core2.OpenType
import org.robolectric.Shadows.shadowOf

/** In-app web view: a site link the app has no screen for (help) opens in the web view, which loads it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WebViewFragmentTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun helpLinkLoadsInWebView() {
        app.start()
        app.activity.openLink(OpenType.NATIVE_OR_WEB, "https://galtano.ru/help")
        val loaded = app.idleUntil { app.fragment() is WebViewFragment && loadedUrl()?.contains("/help") == true }
        assertTrue("${app.fragment()} ${loadedUrl()}", loaded)
    }

    private fun loadedUrl(): String? = app.fragment().view?.let { webView(it) }?.let { shadowOf(it).lastLoadedUrl }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
