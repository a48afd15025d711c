package ru.galtano.mobile.ui.featureScreens.webview

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.basket.events.LoadingUiState
import app.compose.lambdas.CaptchaEvent
import app.compose.lambdas.WebViewBridge
import app.compose.lambdas.loadingScreen
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData
import ru.galtano.mobile.ui.base.AppSnackbarHost
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav
import ui.webview.ShowWebView

/** The page title from the navigation args, with a back button that leaves the screen. */
@Composable
internal fun WebViewFragment.TopBar() {
    TitleBarWithNav(onNavBackClick = { navigateBack() }, title = viewModel.title)
}

/** The fragment's snackbar host. */
@Composable
internal fun WebViewFragment.SnackbarHost() {
    AppSnackbarHost(this)
}

/**
 * The page in a web view whose scripts reach [onEvent] through the bridge; while [state] names a
 * loading type, the loading indicator is drawn over the page.
 */
@Composable
fun WebViewContent(
    paddingValues: PaddingValues,
    url: String,
    webViewClient: WebViewClient,
    chromeClient: WebChromeClient,
    state: LoadingUiState,
    onEvent: (CaptchaEvent) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        ShowWebView(
            modifier = Modifier.fillMaxSize(),
            url = url,
            webViewClt = webViewClient,
            webChromeClt = chromeClient,
            jsBridge = remember(onEvent) { WebViewBridge(onEvent) },
        )
        state.type?.let { loadingScreen(Modifier.align(Alignment.Center), it) }
    }
}

/** "a=1; b=2" as a map of cookie names to values; a pair without "=" gets an empty value. */
fun String.parseCookies(): Map<String, String> =
    split(";").map { it.trim() }.filter { it.isNotEmpty() }
        .associate { it.substringBefore("=") to it.substringAfter("=", "") }

/** The site's tokens, under the cookie names CookieSetter writes; null unless both are present. */
fun Map<String, String>.oAuthData(): OAuthData? {
    val accessToken = this["BK_ACCESS_TOKEN"] ?: this["access-token"]
    val refreshToken = this["BK_REFRESH_TOKEN"] ?: this["refresh-token"]
    if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) return null
    return OAuthData(accessToken = accessToken, refreshToken = refreshToken)
}

/** Compares the app's access token with the one in the site's cookies. */
class WebSessionChecker {
    fun checkSession(appToken: String, cookies: Map<String, String>): WebViewViewModel.CookieStatus {
        val webToken = cookies["BK_ACCESS_TOKEN"] ?: cookies["access-token"]
        return when {
            webToken.isNullOrEmpty() -> WebViewViewModel.CookieStatus.COOKIEEMPTY
            webToken == appToken -> WebViewViewModel.CookieStatus.EQUAL
            else -> WebViewViewModel.CookieStatus.DIFFERENT
        }
    }
}
