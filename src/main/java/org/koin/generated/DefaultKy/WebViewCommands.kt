package org.koin.generated.DefaultKy

import android.webkit.WebView

/** The retry of the web screens' error state: the page is loaded again (when there is a view) and the callback runs. */
fun reload(view: WebView?, callback: () -> Unit) {
    view?.reload()
    callback()
}

/** Opens the url in the view (the sink that the auth flow hands its URLs to). */
fun loadUrl(view: WebView, url: String) {
    view.loadUrl(url)
}
