/*
 * Carries a PaymentWebViewArgs value for the action R.id.action_fromCardPayment_to_webviewPayment.
 * Because it is internal, it can only be built from inside this module.
 */
package cardpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewArgs
import java.io.Serializable

internal data class ActionFromCardPaymentToWebviewPayment(
    val data: PaymentWebViewArgs
) : NavDirections {
    override val actionId: Int = R.id.action_fromCardPayment_to_webviewPayment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PaymentWebViewArgs::class.java)) {
                // The class is checked before the cast, which is why the cast warning is
                // suppressed above. The key "data" must match the key the destination reads.
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PaymentWebViewArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PaymentWebViewArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
