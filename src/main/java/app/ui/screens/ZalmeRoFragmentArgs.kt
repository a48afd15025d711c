package app.ui.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoArgs
import java.io.Serializable

/**
 * Navigation arguments of the pickup map screen with a `fromBundle` factory.
 */
data class ZalmeRoFragmentArgs(
    @JvmField val data: ZalmeRoArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalmeRoFragmentArgs {
            // Fails fast when the bundle has no "data" key, because the argument has no default
            // value.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", ZalmeRoFragmentArgs::class.java, "data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // ZalmeRoArgs must be Parcelable or Serializable to be read back from a Bundle.
            // Otherwise this throws UnsupportedOperationException.
            if (!Parcelable::class.java.isAssignableFrom(ZalmeRoArgs::class.java) && !Serializable::class.java.isAssignableFrom(ZalmeRoArgs::class.java)) {
                throw UnsupportedOperationException(
                    "${ZalmeRoArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is also rejected, because data is non-null.
            val data = bundle["data"] as ZalmeRoArgs?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ZalmeRoFragmentArgs(data)
        }
    }
}
