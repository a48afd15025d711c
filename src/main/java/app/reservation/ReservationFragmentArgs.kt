/*
 * Holds the one required navigation argument of the reservation screen and rebuilds it from a
 * Bundle through fromBundle. The Bundle must hold a non-null ReservationArgs under the key "data".
 * A missing key or a null value throws IllegalArgumentException.
 */
package app.reservation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs

public data class ReservationFragmentArgs(
  public val `data`: ReservationArgs,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReservationFragmentArgs {
      // The class loader is set before anything is read, so that a Parcelable argument can be
      // unmarshalled with this module's classes.
      bundle.setClassLoader(ReservationFragmentArgs::class.java.classLoader)
      val __data : ReservationArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(ReservationArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationArgs::class.java)) {
          __data = bundle.get("data") as ReservationArgs?
        } else {
          throw UnsupportedOperationException(ReservationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ReservationFragmentArgs(__data)
    }
  }
}
