package org.koin.generated.DefaultKy

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebSettings
import android.webkit.WebView
import javax.net.ssl.X509TrustManager

/**
 * Each host is computed by its initializer on first access and then reused. Plain lazy uses
 * synchronized initialization.
 */
public val primaryHost = lazy(PrimaryHostInitializer)

public val secondaryHost = lazy(SecondaryHostInitializer)

public val tertiaryHost = lazy(TertiaryHostInitializer)

@SuppressLint("SetJavaScriptEnabled")
public fun setupWebView(
    view: WebView,
    openExternally: Boolean = false,
    registerSinkCallback: Boolean = false,
    onLoad: (Boolean) -> Unit = { _ -> },
    onError: () -> Unit = { },
    deeplinkWasRun: (String) -> Unit = { _ -> },
    onPDFLink: (String?) -> Unit = { _ -> },
    onRedirectCT: () -> Unit = { },
    cancelSMSInput: () -> Unit = { },
    startUpdateHost: (String, Boolean) -> Unit
) {
    val networkProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AuthStorageFactory)

    // Settings are applied and history, cache and form data are cleared before the client is
    // attached. This means the first load starts without cached pages or saved form entries.
    view.settings.javaScriptEnabled = true
    view.settings.allowContentAccess = false
    view.settings.allowFileAccess = false
    view.settings.domStorageEnabled = true
    view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    view.clearHistory()
    view.clearCache(true)
    view.clearFormData()

    val storage = networkProvider.value
    // Reuse the cached trust manager or create and cache one; a failure leaves it null.
    val trustManager: X509TrustManager? = runCatching {
        storage.trustManager
            ?: storage.createTrustManager(storage.trustConfig).also { storage.trustManager = it }
    }.getOrNull()

    view.webViewClient = ConfiguredWebViewClient(
        trustManager,
        UrlChangeListener(startUpdateHost, cancelSMSInput),
        NoOpWebViewUpdate,
        WebLinkHandler(UriStringAdapter(deeplinkWasRun), openExternally, view),
        PdfLinkHandler(view, onRedirectCT),
        PdfNavigationInterceptor(onLoad, view, onPDFLink),
        onLoad,
        onError
    )

    // Only when this is requested does the view replace the shared AuthHolder callback. Otherwise
    // any earlier callback stays in place.
    if (registerSinkCallback) {
        AuthHolder.webViewCallback = WebViewStringSink(view)
    }
}

/**
 * Back first moves through the page history. The listener runs only when webView is null or has no
 * history.
 */
public fun goBackOrRun(webView: WebView?, backButtonListener: () -> Unit) {
    if (webView != null && webView.canGoBack()) {
        webView.goBack()
    } else {
        backButtonListener.invoke()
    }
}

public fun typeText(webView: WebView, text: String) {
    // Focus is requested before the input connection is asked for. Text is then committed one
    // character at a time, and nothing is typed if no connection is returned.
    webView.requestFocus()
    val inputConnection: InputConnection? = webView.onCreateInputConnection(EditorInfo())
    inputConnection?.let { connection ->
        for (char in text) {
            connection.commitText(char.toString(), 1)
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
public fun setupLegacyWebView(
    view: WebView,
    onLoad: (Boolean) -> Unit,
    onError: () -> Unit,
    deeplinkWasRun: (String) -> Unit,
    onPDFLink: (String) -> Unit,
    startUpdateHost: (String) -> Unit,
    onRedirectCT: () -> Unit,
    onRunNewWebView: (String) -> Unit,
    cancelSMSInput: () -> Unit
) {
    val networkProvider = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LegacyAuthStorageFactory)

    view.settings.javaScriptEnabled = true
    view.settings.allowContentAccess = false
    view.settings.allowFileAccess = false
    view.settings.domStorageEnabled = true
    view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    view.clearHistory()
    view.clearCache(true)
    view.clearFormData()

    val storage = networkProvider.value
    // Reuse the cached trust manager or create and cache one; a failure leaves it null.
    val trustManager: X509TrustManager? = runCatching {
        storage.trustManager
            ?: storage.createTrustManager(storage.trustConfig).also { storage.trustManager = it }
    }.getOrNull()

    view.webViewClient = LegacyWebViewClient(
        trustManager,
        UpdateHostCallback(startUpdateHost, cancelSMSInput),
        EmptyWebViewCallback,
        OpenUriAction(UriStringAdapter(deeplinkWasRun), view),
        UriStringAdapter(onRunNewWebView),
        UriStringCallback(onRunNewWebView),
        onLoad,
        onError
    )

    // Unlike setupWebView, this always replaces the shared AuthHolder callback.
    AuthHolder.webViewCallback = WebViewLoadUrlLambda(view)
}
