/*
 * Describes the navigation step from the order detail screen to the status bottom sheet. The
 * OrderUi it carries goes into the Bundle under the key "order", and the destination must read it
 * back by that same key.
 */
package app.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi

data class ActionFromOrderDetailToStatusBottomSheet(
    val order: OrderUi
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_fromOrderDetail_to_statusBottomSheet

    /**
     * A new Bundle is built on each read. Parcelable is tried before Serializable, and OrderUi
     * must implement one of them or the getter throws.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(OrderUi::class.java)) {
                bundle.putParcelable("order", order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderUi::class.java)) {
                bundle.putSerializable("order", order as Serializable)
            } else {
                throw UnsupportedOperationException("${OrderUi::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
