/*
 * Picks the URL a click should open. The order is the SSO URL, then a supported deeplink, then a
 * non-blank, valid and supported browser URL, then the native URL.
 */
package org.koin.generated.DefaultKy

import android.webkit.URLUtil

public object ClickUrlResolver {
  public fun resolveClickUrl(click: Click?): String {
    if (click == null) return "Empty Click"
    val sso: SsoConfig? = click.sso
    val deeplinkUrl: String? = click.deeplinkUrl
    val browserUrl: String? = click.browserUrl
    val nativeUrl: String? = click.nativeUrl
    // Any non-null sso ends the chain, so the other URLs are not considered even if its url is
    // blank.
    val actionUrl: String? = if (sso != null) sso.url
        else if (deeplinkUrl != null && SupportedUrls.isSupported(deeplinkUrl)) deeplinkUrl
        else if (browserUrl != null && !browserUrl.isBlank() && URLUtil.isValidUrl(browserUrl) &&
        SupportedUrls.isSupported(browserUrl)) browserUrl
        else nativeUrl
    // A null click and a null or blank result both give "Empty Click".
    return if (actionUrl == null || actionUrl.isBlank()) "Empty Click" else actionUrl
  }
}
