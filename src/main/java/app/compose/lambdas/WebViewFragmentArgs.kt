/*
 * Rebuilds the web view screen's navigation argument from a Bundle. fromBundle requires a non-null
 * WebViewArgs stored under the key data. It throws IllegalArgumentException when the key is absent
 * or the value is null, and UnsupportedOperationException when WebViewArgs is neither Parcelable
 * nor Serializable.
 */
package app.compose.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.webview.model.WebViewArgs

data class WebViewFragmentArgs(
    val `data`: WebViewArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // The class loader is set before reading so that a parcelled WebViewArgs can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            val data: WebViewArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(WebViewArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebViewArgs::class.java)
                ) {
                    data = bundle["data"] as WebViewArgs?
                } else {
                    throw UnsupportedOperationException(WebViewArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                requireNotNull(data) { "Argument \"data\" is marked as non-null but was passed a null value." }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(
                data
            )
        }
    }
}
