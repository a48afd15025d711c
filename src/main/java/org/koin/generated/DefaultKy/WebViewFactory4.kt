/*
 * Creates a full-size WebView for a Context, publishes it through emitter, configures it and
 * starts loading url. It also attaches a back listener that runs onLoaded via WebViewLoader. If
 * anything is thrown during setup, a plain empty View is returned instead.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory4(
    session: C.y_2,
    private val configuration: Boolean,
    private val onInit: ((WebView) -> Unit)?,
    private val url: String,
    private val emitter: MutableState<WebView?>,
    private val client: MutableState<String>,
    private val eventSender: MutableState<Boolean>,
    private val onLoaded: () -> Unit,
) : (Context) -> View {
    override fun invoke(context: Context): View = runCatching {

        val webView = WebView(context).also {
            // The view is published before configuration, so emitter still holds it if a later
            // step throws and a blank View is returned.
            emitter.value = it
        }

        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        configure(
            webView,
            useCustomCredentials = configuration,
            onPreConfig = onInit,
            onError = PageStateListener(client, eventSender),
        )

        webView.requestFocus()
        webView.loadUrl(url)

        setBackListener(target = webView, callback = WebViewLoader(webView, onLoaded))

        webView
    }.getOrNull() ?: View(context)
}
