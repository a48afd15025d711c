/*
 * Reads the required CheckoutArgs back out of a destination's arguments Bundle from the "data"
 * key. fromBundle fails fast on a missing key, an unsupported type or a null value rather than
 * returning partial arguments.
 */
package checkout.navigation

import android.os.Bundle
import android.os.Parcelable
import ru.galtano.mobile.ui.featureScreens.checkout.model.CheckoutArgs
import java.io.Serializable
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(
        val data: CheckoutArgs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
            // The class loader is set before get so the Bundle can rebuild the stored CheckoutArgs
            // object with this class's loader.
            bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
            val __data : CheckoutArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(CheckoutArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckoutArgs::class.java)) {
                    __data = bundle.get("data") as CheckoutArgs?
                } else {
                    throw UnsupportedOperationException(CheckoutArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing one,
                // because data is non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return CheckoutFragmentArgs(__data)
        }
    }
}
