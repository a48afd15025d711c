/*
 * Rebuilds the promo list screen's arguments from a Bundle and requires a non-null PromoListArgs
 * under the key data.
 */
package im

import android.os.Bundle
import android.os.Parcelable
import ru.galtano.mobile.ui.featureScreens.promolist.model.PromoListArgs
import java.io.Serializable
import androidx.navigation.NavArgs

data class PromoListFragmentArgs(
    val data: PromoListArgs,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoListFragmentArgs {
            // The class loader is set before reading so that the stored PromoListArgs value can be
            // unpacked from the Bundle.
            bundle.setClassLoader(PromoListFragmentArgs::class.java.classLoader)
            val data: PromoListArgs?
            if (bundle.containsKey("data")) {
                // Reflection check: PromoListArgs must be Parcelable or Serializable, otherwise
                // UnsupportedOperationException is thrown.
                if (!Parcelable::class.java.isAssignableFrom(PromoListArgs::class.java) && !Serializable::class.java.isAssignableFrom(PromoListArgs::class.java)) {
                    throw UnsupportedOperationException(PromoListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                data = bundle.get("data") as PromoListArgs?
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }

            return PromoListFragmentArgs(data)
        }
    }
}
