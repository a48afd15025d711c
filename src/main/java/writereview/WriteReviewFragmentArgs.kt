/*
 * Rebuilds navigation arguments from a Bundle. fromBundle reads the required "data" entry and
 * wraps it, and it throws when the entry is missing, null, or of a type that cannot be stored in a
 * Bundle.
 */
package writereview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.writereview.model.WriteReviewArgs
import java.io.Serializable

data class WriteReviewFragmentArgs(val data: WriteReviewArgs) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WriteReviewFragmentArgs {
            // The class loader is set before reading so the stored WriteReviewArgs can be
            // unmarshalled.
            bundle.classLoader = WriteReviewFragmentArgs::class.java.classLoader
            val __data : WriteReviewArgs?
            if (bundle.containsKey("data")) {
                // The check is on the class, not on the value, so for a given WriteReviewArgs type
                // it always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(WriteReviewArgs::class.java) || Serializable::class.java.isAssignableFrom(WriteReviewArgs::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __data = bundle.get("data") as WriteReviewArgs?
                    __data ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(WriteReviewArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return WriteReviewFragmentArgs(__data)
        }
    }
}
