/*
 * Wraps one CertificateZenriMexArgs value as a navigation step. actionId names the action
 * R.id.action_fromCardPayment_to_certificateThxForOrder, and arguments builds the Bundle that the
 * navigation controller passes to the destination, with the value under the key "data".
 */
package cardpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model.CertificateZenriMexArgs
import java.io.Serializable

data class ActionFromCardPaymentToCertificateThxForOrder(
    val data: CertificateZenriMexArgs
) : NavDirections {
    override val actionId: Int = R.id.action_fromCardPayment_to_certificateThxForOrder

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The test is on the declared class, not on this instance, so every call takes the
            // same branch, and Parcelable wins when a type implements both.
            if (Parcelable::class.java.isAssignableFrom(CertificateZenriMexArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CertificateZenriMexArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(CertificateZenriMexArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
