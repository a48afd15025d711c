package org.koin.generated.DefaultKy

class UrlChangeListener(
    private val onUrlChanged: (String, Boolean) -> Unit,
    private val noAccess: () -> Unit,
) : (String?, Boolean?) -> Unit {
    override fun invoke(url: String?, canBack: Boolean?) {
        // If either value is null, the whole event is dropped, so onUrlChanged never gets a
        // partial update.
        if (url != null && canBack != null) {
            onUrlChanged(url, canBack)
            // Only pages other than the empty and the app's own ones trigger noAccess
            if (url != "" && url != BLANK_URL && url != ERROR_URL && url != HOME_URL) noAccess()
        }
    }
}
