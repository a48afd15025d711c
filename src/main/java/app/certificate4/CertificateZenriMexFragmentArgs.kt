/*
 * Rebuilds this screen's arguments from a navigation Bundle. The checks run in a fixed order: the
 * key must be present, the argument type must be Parcelable or Serializable, and the stored value
 * must be non-null. Each failed check throws its own exception.
 */
package app.certificate4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import helpers.ArgumentsChecker
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model.CertificateZenriMexArgs

/**
 * Navigation arguments for the certificate thanks-for-order screen.
 *
 * @property data  The required `data` argument of the screen.
 *
 * @see fromBundle
 */
data class CertificateZenriMexFragmentArgs(
    val data: CertificateZenriMexArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificateZenriMexFragmentArgs {
            // The presence check runs first. A missing key therefore reports the "missing" error
            // rather than the null-value error.
            if (!ArgumentsChecker.containsArgument(
                    bundle,
                    "bundle",
                    CertificateZenriMexFragmentArgs::class.java,
                    "data"
                )
            ) {
                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does not have an android:defaultValue"
                )
            }
            // This tests the declared class, not the bundle contents, so its result is the same on
            // every call.
            if (!Parcelable::class.java.isAssignableFrom(CertificateZenriMexArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(CertificateZenriMexArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    CertificateZenriMexArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Bundle.get is untyped. A value of another type fails this cast with
            // ClassCastException, while a null value passes the cast and is caught by the next
            // check.
            val data1 = bundle.get("data") as CertificateZenriMexArgs?
            if (data1 == null) {
                throw IllegalArgumentException(
                    "Argument \"data\" is marked as non-null but was passed a null value."
                )
            }
            // Reached only with a non-null value of the expected type.
            return CertificateZenriMexFragmentArgs(data1)
        }
    }
}
