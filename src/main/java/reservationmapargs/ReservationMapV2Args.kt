/*
 * Rebuilds the map screen's arguments from a navigation Bundle and requires a non-null
 * ReservationMapArgs under "data".
 */
package reservationmapargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

/** The reservation map screen's navigation arguments: the ReservationMapArgs that ReservationsAction puts under "data". */
public data class ReservationMapV2Args(
  public val `data`: ReservationMapArgs,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReservationMapV2Args {
      // The class loader is set first so that the bundle can recreate the app's own argument class
      // when it is read.
      bundle.setClassLoader(ReservationMapV2Args::class.java.classLoader)
      val __data : ReservationMapArgs?
      if (bundle.containsKey("data")) {
        // This type check depends only on the class, never on the bundle; the value itself is read
        // through the untyped get and a cast.
        if (Parcelable::class.java.isAssignableFrom(ReservationMapArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationMapArgs::class.java)) {
          __data = bundle.get("data") as ReservationMapArgs?
        } else {
          throw UnsupportedOperationException(ReservationMapArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a stored null both throw IllegalArgumentException, because the
        // argument has no default value.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ReservationMapV2Args(__data)
    }
  }
}
