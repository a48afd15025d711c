/*
 * Stateless WebView update callback that ignores the view, URL and flag.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView

object NoOpWebViewUpdate : (WebView, String, Boolean) -> Unit {
    override fun invoke(
        owner: WebView,
        url: String,
        flag: Boolean,
    ) {
    }
}
