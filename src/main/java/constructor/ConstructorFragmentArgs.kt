/*
 * Rebuilds the constructor screen's arguments from a navigation Bundle. A non-null ConstructorArgs
 * must be stored under the "data" key; any other input throws instead of returning.
 */
package constructor

import android.os.Bundle
import android.os.Parcelable
import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * The constructor screen's nav arguments: the "data" ConstructorArgs that ConstructorNavAction puts in.
 */
data class ConstructorFragmentArgs(
    val data: ConstructorArgs,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConstructorFragmentArgs {
            // The bundle gets this class's loader before it is read, so that a Parcelable
            // ConstructorArgs stored in it can be unparcelled.
            bundle.setClassLoader(ConstructorFragmentArgs::class.java.classLoader)
            val data: ConstructorArgs?
            if (bundle.containsKey("data")) {
                // This type check runs before the value is read. A ConstructorArgs that is neither
                // Parcelable nor Serializable fails with UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(ConstructorArgs::class.java) && !Serializable::class.java.isAssignableFrom(ConstructorArgs::class.java)) {
                    throw UnsupportedOperationException(ConstructorArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                data = bundle.get("data") as ConstructorArgs?
                if (data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value both throw IllegalArgumentException, each with
                // its own message.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ConstructorFragmentArgs(data)
        }
    }
}
