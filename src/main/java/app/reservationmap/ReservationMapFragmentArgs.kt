/*
 * Reads the required "data" argument of the reservation map screen back out of a navigation
 * bundle, throwing instead of returning an incomplete object.
 */
package app.reservationmap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

data class ReservationMapFragmentArgs(
    val data: ReservationMapArgs,
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationMapFragmentArgs {
            // A bundle without the key is rejected before any read, since the argument has no
            // default value.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", ReservationMapFragmentArgs::class.java, "data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data: ReservationMapArgs?
            if (Parcelable::class.java.isAssignableFrom(ReservationMapArgs::class.java) || Serializable::class.java.isAssignableFrom(ReservationMapArgs::class.java)) {
                data = bundle.get("data") as ReservationMapArgs?
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached only when the class implements neither interface, whatever the bundle
                // holds.
                throw UnsupportedOperationException(ReservationMapArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return ReservationMapFragmentArgs(data)
        }
    }
}
