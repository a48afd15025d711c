package org.koin.generated.DefaultKy

import android.net.Uri
import sid.sdk.global.models.ContourData

/**
 * Initializers of WebViewHelper's hosts and the web view's own page addresses. The real stand
 * addresses are not in the tree, so the hosts are those of the stand addresses in
 * [ContourData.LOCAL_STAND_IN] (base, login, auth callback).
 */
object PrimaryHostInitializer : () -> String {
    override fun invoke(): String = Uri.parse(ContourData.LOCAL_STAND_IN.baseUrl).host.orEmpty()
}

object SecondaryHostInitializer : () -> String {
    override fun invoke(): String = Uri.parse(ContourData.LOCAL_STAND_IN.getUrl().getUrlLogin()).host.orEmpty()
}

object TertiaryHostInitializer : () -> String {
    override fun invoke(): String = Uri.parse(ContourData.LOCAL_STAND_IN.getUrlAuthCallBack()).host.orEmpty()
}

/** The empty page. */
const val BLANK_URL = "about:blank"

/** The address the web view gives its own error page. */
const val ERROR_URL = "chrome-error://chromewebdata/"

/** The sign-in page the web view starts on. */
val HOME_URL: String get() = ContourData.LOCAL_STAND_IN.getUrl().getUrlLogin()

/**
 * The legacy web view's URL listener: passes each complete (url, can go back) event's url to
 * [onUrlChanged], and calls [noAccess] when the page is not the empty one or one of the SDK's own.
 */
class UpdateHostCallback(
    private val onUrlChanged: (String) -> Unit,
    private val noAccess: () -> Unit,
) : (String?, Boolean?) -> Unit {
    override fun invoke(url: String?, canBack: Boolean?) {
        if (url != null && canBack != null) {
            onUrlChanged(url)
            if (url != "" && url != BLANK_URL && url != ERROR_URL && url != HOME_URL) noAccess()
        }
    }
}
