/*
 * Sends an order id string to the order detail destination. arguments stores the id under
 * "orderId" in a new Bundle on each read, and equals, hashCode and toString all use orderId alone.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

class OrderDetailAction(
    val orderId: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_orderDetail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A receiver gets the id back only by looking up this same key.
            result.putString("orderId", this.orderId)
            return result
        }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDetailAction) return false

        if (orderId != other.orderId) return false

        return true
    }

    override fun toString(): String = "ActionGlobalToOrderDetail(orderId=$orderId)"
}
