/*
 * Rebuilds the advertisement sheet's navigation arguments from a Bundle and requires a non-null
 * entry under the key "data". fromBundle sets the bundle's class loader, checks that the key
 * exists, then reads and casts the value. Each failure throws instead of falling back to a
 * default.
 */
package app.advertisement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.constructor.advertisment.AdvertisementBottomSheetArgs

data class AdvertisementBottomSheetFragmentArgs(val data: AdvertisementBottomSheetArgs) : NavArgs{
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvertisementBottomSheetFragmentArgs{
            // Setting the class loader before any read lets the stored Parcelable or Serializable
            // be unmarshalled into this module's classes.
            bundle.classLoader = AdvertisementBottomSheetFragmentArgs::class.java.classLoader
            val data: AdvertisementBottomSheetArgs?
            if (!bundle.containsKey("data")){
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            else if (Parcelable::class.java.isAssignableFrom(AdvertisementBottomSheetArgs::class.java) || Serializable::class.java.isAssignableFrom(
                    AdvertisementBottomSheetArgs::class.java)){
                // A value of another type fails this cast with ClassCastException. A stored null
                // passes the cast and is rejected just below.
                data = bundle.get("data") as AdvertisementBottomSheetArgs?
                if (data == null){
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")                }
            }
            else{
                // The check is on the declared class, not the stored value, so this branch runs
                // only if AdvertisementBottomSheetArgs implements neither interface.
                throw UnsupportedOperationException(AdvertisementBottomSheetArgs::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
            return AdvertisementBottomSheetFragmentArgs(data)
        }
    }}
