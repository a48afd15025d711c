/*
 * Navigation direction from the Chrome tab screen to the web view screen, carrying WebViewArgs in
 * a Bundle under the key "data".
 */
package app.chrometab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs

data class FromChromeTabToWebView(
    val data: WebViewArgs
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_chromeTabFragment_to_webViewFragment
    override val arguments: Bundle
        get() {
            val __outURlVar = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored with
            // putParcelable; each read of arguments builds a new Bundle.
            if (Parcelable::class.java.isAssignableFrom(WebViewArgs::class.java)) {
                __outURlVar.putParcelable("data", this.data)
            } else if (Serializable::class.java.isAssignableFrom(WebViewArgs::class.java)) {
                __outURlVar.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException("${WebViewArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return __outURlVar
        }
}
