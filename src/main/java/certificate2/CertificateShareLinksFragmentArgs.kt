/*
 * Rebuilds the certificate share-links screen's navigation arguments from a Bundle, throwing
 * instead of returning when the required "data" entry is missing, null, or of a type a Bundle
 * cannot carry.
 */
package certificate2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksArgs
import java.io.Serializable

data class CertificateShareLinksFragmentArgs(
    val data: CertificateShareLinksArgs,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificateShareLinksFragmentArgs {
            // Set before any read so the Bundle can resolve the argument's class when it unparcels
            // its stored values.
            bundle.classLoader = CertificateShareLinksFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CertificateShareLinksArgs::class.java) && !Serializable::class.java.isAssignableFrom(CertificateShareLinksArgs::class.java)) {
                throw UnsupportedOperationException(
                    CertificateShareLinksArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A key that is present but mapped to null passes the containsKey check and is
                // rejected here, so the returned object never holds a null.
                val data = bundle["data"] as CertificateShareLinksArgs?
                    ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")

                return CertificateShareLinksFragmentArgs(data)
            }
        }
    }
}
