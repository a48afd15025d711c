/*
 * Rebuilds the cancel-order navigation arguments from a Bundle. fromBundle needs a non-null "data"
 * entry of type CancelOrderArgs. It throws IllegalArgumentException when that key is missing or
 * holds null, so callers get either complete arguments or an exception.
 */
package app.ui.cancelorder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.cancelorder.model.CancelOrderArgs
import java.io.Serializable

data class CancelOrderFragmentArgs(
  val data: CancelOrderArgs,

  ) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelOrderFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes.
      bundle.classLoader = CancelOrderFragmentArgs::class.java.classLoader
      val __data : CancelOrderArgs?
      if (bundle.containsKey("data")) {
        // The test is on the declared type, so it gives the same answer on every call.
        if (Parcelable::class.java.isAssignableFrom(CancelOrderArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(CancelOrderArgs::class.java)) {
          // A stored value of another type fails this cast with ClassCastException.
          __data = bundle.get("data") as CancelOrderArgs?
        } else {
          throw UnsupportedOperationException(CancelOrderArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return CancelOrderFragmentArgs(__data
          )
    }
  }
}
