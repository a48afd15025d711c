/*
 * Maps a view mode string to ViewMode after lowercasing it with the default locale.
 */
package org.koin.generated.DefaultKy

import java.util.Locale

object ViewModeResolver {
    @JvmStatic
    fun fromString(value: String): ViewMode {
        // "WebView" gives WebView; any other value, including an empty string, gives Browser.
        return when (value.lowercase(Locale.getDefault())) {
            "webview" -> ViewMode.WebView
            "browser" -> ViewMode.Browser
            else -> ViewMode.Browser
        }
    }
}
