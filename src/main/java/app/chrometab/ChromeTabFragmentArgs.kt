/*
 * Rebuilds the Chrome tab screen's navigation arguments from a Bundle. It reads a required,
 * non-null ChromeTabArgs under the key "data" and throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package app.chrometab

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.chrometab.model.ChromeTabArgs

data class ChromeTabFragmentArgs(
    val data: ChromeTabArgs
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChromeTabFragmentArgs {
            val __urlVar: ChromeTabArgs?
            bundle.classLoader = ChromeTabFragmentArgs::class.java.classLoader
            if (bundle.containsKey("data")) {
                // The check runs on the declared class, so its outcome is fixed for the type; the
                // else branch is reached only if ChromeTabArgs implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(ChromeTabArgs::class.java) || Serializable::class.java.isAssignableFrom(ChromeTabArgs::class.java)) {
                    __urlVar = bundle.get("data") as ChromeTabArgs?
                } else {
                    throw UnsupportedOperationException("${ChromeTabArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected like a missing key, only with a different
                // message.
                if (__urlVar == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ChromeTabFragmentArgs(__urlVar)
        }
    }
}
