/*
 * Holds a link and an optional colour; EMPTY pairs an empty link with no colour.
 */
package org.koin.generated.DefaultKy

data class WebViewSsoState(
    val link: String,
    val color: Int?
) {
    companion object {
        @JvmField
        val EMPTY = WebViewSsoState("", null)
    }
}
