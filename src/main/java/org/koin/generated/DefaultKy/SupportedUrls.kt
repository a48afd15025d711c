package org.koin.generated.DefaultKy

import android.net.Uri

/** Which click links ClickUrlResolver reports as the click's target: links that name a scheme. */
object SupportedUrls {
    fun isSupported(url: String): Boolean = !Uri.parse(url).scheme.isNullOrBlank()
}
