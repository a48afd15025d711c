/*
 * Serves as the factory for an AndroidView. Each call with a Context builds a new WebView and sets
 * its layout, link client and settings. It then wraps htmlBody in a page whose style sheet takes
 * its color, size and weight from the constructor values, and loads that page.
 */
package app.htmltext

import app.fonts.FontWeights
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

/** Builds interactive WebView for HTML; links use [linkClickHandler]. */
class WebViewFactory(
    private val isDark: Boolean,
    private val fontSize: Int,
    private val htmlStyle: FontWeights,
    private val htmlBody: String,
    private val linkClickHandler: (String) -> Unit,
): (Context) -> WebView {
    override operator fun invoke(context: Context): WebView {
        return WebView(context).apply {
            // Fills the parent's width; the height follows the loaded content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            webViewClient = LinkWebViewClient(context, linkClickHandler)
            settings.apply {
                domStorageEnabled = true
                javaScriptEnabled = true
            }
        }.apply {
            // For example, isDark = true and fontSize = 16 give a body rule starting "color:
            // #ffffff; font-size: 16;".
            val colorString = if (isDark) {
                "#ffffff"
            } else {
                "#000000"
            }
            val html = buildString {
                append(
                    "<html><head>" +
                            "<style type=\"text/css\">" +
                            "body{color: $colorString; font-size: $fontSize; font-weight: ${htmlStyle.family};} " +
                            "a{color: #26a9e0}" +
                            "</style>" +
                            "</head>" +
                            "<body>",
                )
                // htmlBody goes between the body tags exactly as given, so its markup is rendered
                // under the rules above.
                append(htmlBody)
                append("</body></html>")
            }
            // Transparent background
            setBackgroundColor(0)
            // With no base URL, the page is loaded as text/html in UTF-8 and relative links have
            // nothing to resolve against.
            loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }
}
