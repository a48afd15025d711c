package org.koin.generated.DefaultKy

/**
 * Stand-in: the screen the SSO loading screen goes on to (LoadingSsoState.openScreen), after where
 * the partner link opens: the SDK's web view or the browser.
 */
enum class SsoScreen {
    WebView,
    Browser
}

/** Picks the [SsoScreen] for a link model from its open mode; a link with no open mode gives none. */
object SsoScreenMapper {
    fun fromModel(model: LinkModel): SsoScreen? = when (model.openIn) {
        ViewMode.WebView -> SsoScreen.WebView
        ViewMode.Browser -> SsoScreen.Browser
        null -> null
    }
}
