/*
 * Reads the reservation detail screen's one required argument back out of a navigation Bundle.
 * `fromBundle` checks, in order, that the key is present, that the declared type can travel in a
 * Bundle, and that the stored value is not null. Each failed check throws instead of returning
 * defaults.
 */
package reservationdetail.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs

data class ReservationDetailFragmentArgs(
    val data: ReservationDetailArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationDetailFragmentArgs {
            // The class loader is set on the Bundle before reading, so a parcelled argument can be
            // rebuilt from classes loaded by the app.
            bundle.classLoader = ReservationDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared class and not the stored value, so it fails the same way for
            // every Bundle.
            if (!Parcelable::class.java.isAssignableFrom(ReservationDetailArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(ReservationDetailArgs::class.java)
            ) {
                throw UnsupportedOperationException(ReservationDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null reaches the elvis operator and throws here.
            val data = bundle["data"] as ReservationDetailArgs?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ReservationDetailFragmentArgs(data)
        }
    }
}
