/*
 * Describes a navigation step to the share-links destination, carrying one argument that the
 * arguments getter packs into a new Bundle under the key "data" on every read.
 */
package app.certificate4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.additional.CertificateShareLinksArgs

/**
 * Navigation action to the certificate share-links screen.
 *
 * @property data  The `data` argument passed to the share-links screen.
 */
data class ToShareLinksAction(
    val data: CertificateShareLinksArgs
) : NavDirections {
    override val actionId: Int
        get() = R.id.toShareLinks

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check runs on the declared class rather than the instance, so the same branch is
            // chosen on every call, and Parcelable wins over Serializable.
            if (Parcelable::class.java.isAssignableFrom(
                    CertificateShareLinksArgs::class.java
                )
            ) {
                bundle.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    CertificateShareLinksArgs::class.java
                )
            ) {
                bundle.putSerializable("data", data as Serializable)
            } else {
                // Raised from inside the getter, so this surfaces only when the arguments are
                // read.
                throw UnsupportedOperationException(
                    CertificateShareLinksArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

    override fun toString(): String {
        return "ToShareLinks(data=$data)"
    }
}
