/*
 * Turns the navigation Bundle into typed arguments, requiring a non-null "data" entry and throwing
 * otherwise.
 */
package qn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs
import java.io.Serializable

data class SelectReceiverFragmentArgs(
    val data: SelectReceiverArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectReceiverFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel app classes such as
            // SelectReceiverArgs before the value is read.
            bundle.setClassLoader(SelectReceiverFragmentArgs::class.java.classLoader)
            val __data : SelectReceiverArgs?
            if (bundle.containsKey("data")) {
                // When the key is present, a type that is neither Parcelable nor Serializable
                // raises UnsupportedOperationException before any read; a missing key or a null
                // value each raise IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(SelectReceiverArgs::class.java) || Serializable::class.java.isAssignableFrom(SelectReceiverArgs::class.java)) {
                    __data = bundle.get("data") as SelectReceiverArgs?
                } else {
                    throw UnsupportedOperationException(SelectReceiverArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SelectReceiverFragmentArgs(__data)
        }
    }
}
