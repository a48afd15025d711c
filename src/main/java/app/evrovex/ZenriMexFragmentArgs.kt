/*
 * Holds the optional ZenriMexArgs for a navigation destination, read from the "data" entry of a
 * Bundle. A missing key gives null args, while a present key is read only if ZenriMexArgs is
 * Parcelable or Serializable and otherwise throws. Equality and hash depend only on the wrapped
 * args.
 */
package app.evrovex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.zenrimex.models.ZenriMexArgs
import java.io.Serializable

class ZenriMexFragmentArgs (
    val args: ZenriMexArgs? = null
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never compares equal.
        if (javaClass != other?.javaClass) return false

        other as ZenriMexFragmentArgs

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        // Null args hash to 0.
        return args.hashCode()
    }

    override fun toString(): String {
        return "ZenriMexFragmentArgs(data=$args)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenriMexFragmentArgs {
            // The class loader is set first so that parcelable values in the bundle can be
            // unmarshalled.
            bundle.classLoader = ZenriMexFragmentArgs::class.java.classLoader
            val __args: ZenriMexArgs?
            if (bundle.containsKey("data")) {
                // This reflective check runs only when the key exists, so an absent key never
                // throws.
                if (Parcelable::class.java.isAssignableFrom(ZenriMexArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ZenriMexArgs::class.java)
                ) {
                    // A stored null is allowed and gives null args.
                    __args = bundle.get("data") as ZenriMexArgs?
                } else {
                    throw UnsupportedOperationException(ZenriMexArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __args = null
            }
            return ZenriMexFragmentArgs(__args)
        }
    }
}
