package ru.galtano.mobile.ui.featureScreens.auth.phoneinput

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.matomo.sdk.QueryParams
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.koin.generated.DefaultKy.OpenLoginTabAction
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.R
import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

/** Sign-in with Sber ID from the phone screen: login link, web view, return into MainActivity, backend check. */
@RunWith(RobolectricTestRunner::class)
class SberIdLoginTest {
    @get:Rule
    val app = AppRun()

    private val phone = "79161234567"

    /** The phone screen asks the backend for a Sber ID issue and opens its login link in the SDK's web view. */
    private fun openSberIdLogin(): Intent {
        app.start()
        app.navigate(R.id.action_global_auth)
        app.type("916 123-45-67")
        app.tap("Войти по Сбер ID")
        var started: Intent? = null
        app.idleUntil { started = shadowOf(app.activity).nextStartedActivity; started?.component?.className == SIDWebAuthActivity::class.java.name }
        return started!!
    }

    /** The Sber ID issue the backend holds for [phone] (its state, nonce and PKCE challenge, its status). */
    private fun issue(): Any = (app.backend.get("store")!!.get("issues") as Map<*, *>).values.single { it!!.get("phone") == phone && it.get("state") != null }!!

    /** The web view's redirect to the app's callback, as the Sber ID page sends it; returns what the SDK starts. */
    private fun redirectInWebView(login: Intent, query: String): Intent {
        val web = Robolectric.buildActivity(SIDWebAuthActivity::class.java, login).setup().get()
        app.idle()
        val webView = findWebView(web.window.decorView)!!
        val redirect = Uri.parse(Uri.parse(login.getStringExtra("SIDWebAuthActivity")).getQueryParameter("redirect_uri") + "?" + query)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(redirect))
        assertTrue(web.isFinishing)
        return shadowOf(web).nextStartedActivity
    }

    @Test
    fun sberIdButtonOpensLoginLinkOfBackendIssue() {
        val login = openSberIdLogin()
        val uri = Uri.parse(login.getStringExtra("SIDWebAuthActivity"))
        val issue = issue()
        assertEquals(issue.get("state"), uri.getQueryParameter("state"))
        assertEquals(issue.get("nonce"), uri.getQueryParameter("nonce"))
        assertEquals(issue.get("codeChallenge"), uri.getQueryParameter("code_challenge"))
        assertEquals(phone, uri.getQueryParameter("login_hint"))
    }

    @Test
    fun webViewRedirectReturnsToAppAndSignsIn() {
        registered()
        val login = openSberIdLogin()
        val back = redirectInWebView(login, "code=sber-code-1&state=" + issue().get("state"))
        assertEquals(Intent.ACTION_VIEW, back.action)
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(app.activity, back)
        val prefs = app.context.getSharedPreferences("OAUTH_PREFS_FILE_NAME", Context.MODE_PRIVATE)
        assertTrue(app.idleUntil { prefs.getString("accessToken", null) != null && app.fragment() !is AuthPhoneInputFragment })
        assertEquals("authenticated", issue().get("status"))
    }

    @Test
    fun customTabReturnSignsIn() {
        registered()
        val login = openSberIdLogin()
        val web = Robolectric.buildActivity(SIDWebAuthActivity::class.java, login).setup().get()
        // The screen's fallback when no web view can be had: the login link opens in a Custom Tab.
        OpenLoginTabAction(web).invoke()
        val tab = shadowOf(web).nextStartedActivity
        assertEquals(login.getStringExtra("SIDWebAuthActivity"), tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION) && web.isFinishing)
        // The browser hands the redirect to the app's activity.
        val redirect = Uri.parse(tab.data!!.getQueryParameter("redirect_uri") + "?code=sber-code-2&state=" + issue().get("state"))
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(app.activity, Intent(Intent.ACTION_VIEW, redirect))
        assertTrue(app.idleUntil { issue().get("status") == "authenticated" && app.fragment() !is AuthPhoneInputFragment })
    }

    @Test
    fun declinedSberIdShowsErrorAndVerifiesNothing() {
        val login = openSberIdLogin()
        val back = redirectInWebView(login, "error=access_denied&state=" + issue().get("state"))
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(app.activity, back)
        // The snackbar's host state (Compose frames of a second test in a class don't run here).
        val screen = app.fragment() as AuthPhoneInputFragment
        assertTrue(app.idleUntil { screen.snackbarHost.currentSnackbar?.visuals?.message == "Что-то пошло не так." })
        assertEquals("verification", issue().get("status"))
    }

    @Test
    fun unregisteredUserIsNotSignedInAndFailedLoginIsTracked() {
        val login = openSberIdLogin()
        val back = redirectInWebView(login, "code=sber-code-3&state=" + issue().get("state"))
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(app.activity, back)
        // Sber ID verifies the phone, but the backend has no user for it: the session is refused.
        val screen = app.fragment() as AuthPhoneInputFragment
        assertTrue(app.idleUntil { screen.snackbarHost.currentSnackbar != null })
        assertEquals("registration", issue().get("status"))
        val tracker = app.activity.appAnalyticsManager.matomoLogger.getTracker()!!
        assertTrue(tracker.getTracked().any { it.get(QueryParams.EVENT_CATEGORY) == "login" && "\"success\":\"false\"" in it.toMap()["dimension1"].orEmpty() })
    }

    /** A user with [phone] in the backend's store, not signed in on the device. */
    private fun registered() {
        val store = app.backend.get("store")!!
        val issue = store.call("newIssue", phone, null)!!
        store.call("verify", issue, issue.get("code"))
        store.call("register", issue, "Иван", "Петров", null, "ivan@example.com", false)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}

// The backend stand-in's store is package-private there: read it by reflection.
private fun Any.get(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
private fun Any.call(name: String, vararg args: Any?): Any? = javaClass.declaredMethods
    .first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(this, *args)
