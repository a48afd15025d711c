/*
 * Opens the order status bottom sheet for one OrderUi. arguments returns a new Bundle with the
 * order stored under the key "order". Equality and hashing depend on order alone, so two actions
 * built from equal OrderUi values are interchangeable.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi

class OrderStatusBottomSheetAction(
    val order: OrderUi
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_orderStatusBottomSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The Parcelable branch wins whenever OrderUi implements it. Serializable is only the
            // fallback, and if neither applies, reading arguments throws
            // UnsupportedOperationException naming the class.
            if (Parcelable::class.java.isAssignableFrom(OrderUi::class.java)) {
                result.putParcelable("order", this.order as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OrderUi::class.java))
                    throw UnsupportedOperationException("${OrderUi::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("order", this.order as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderStatusBottomSheetAction) return false

        if (order != other.order) return false

        return true
    }

    override fun toString(): String = "ActionGlobalToOrderStatusBottomSheet(order=$order)"
}
