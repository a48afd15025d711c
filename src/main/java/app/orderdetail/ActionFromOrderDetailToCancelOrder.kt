/*
 * Describes the navigation step from the order detail screen to the cancel-order screen. A
 * navigation controller reads actionId to pick the destination and arguments to build the Bundle
 * that carries the CancelOrderArgs under the key "data".
 */
package app.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.cancelorder.model.CancelOrderArgs

data class ActionFromOrderDetailToCancelOrder(
    val data: CancelOrderArgs
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_fromOrderDetail_to_cancelOrder

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The type check uses the declared class, so Parcelable is chosen when both interfaces
            // apply. The exception is thrown only when CancelOrderArgs implements neither.
            if (Parcelable::class.java.isAssignableFrom(CancelOrderArgs::class.java)) {
                bundle.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CancelOrderArgs::class.java)) {
                bundle.putSerializable("data", data as Serializable)
            } else {
                throw UnsupportedOperationException("${CancelOrderArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
