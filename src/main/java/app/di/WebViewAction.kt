/*
 * Describes navigation to the web view destination with a WebViewArgs payload. Each read of
 * arguments puts args under "data" in a new Bundle, as Parcelable when possible, otherwise as
 * Serializable. Equality and hashing use only args.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs

class WebViewAction(
    val args: WebViewArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_web_view

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(WebViewArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(WebViewArgs::class.java))
                    // Thrown only when WebViewArgs implements neither interface. The error appears
                    // the first time arguments is read.
                    throw UnsupportedOperationException("${WebViewArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewAction) return false

        if (args != other.args) return false

        return true
    }

    /**
     * The printed name follows the graph action, not the class.
     */
    override fun toString(): String = "ActionGlobalWebView(data=$args)"
}
