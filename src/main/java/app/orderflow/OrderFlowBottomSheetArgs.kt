/*
 * Rebuilds bottom-sheet navigation arguments from a Bundle, and the sheet needs a non-null OrderUi
 * stored under the key "order". fromBundle checks three things in order: that the key is present,
 * that OrderUi is Parcelable or Serializable, and that the stored value is non-null. Each failed
 * check throws its own exception.
 */
package app.orderflow

import helpers.ArgumentsChecker
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi
import androidx.navigation.NavArgs

data class OrderFlowBottomSheetArgs(val order: OrderUi) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFlowBottomSheetArgs {
            // ArgumentsChecker decides whether the key is present, and a false result is reported
            // as a missing argument.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", OrderFlowBottomSheetArgs::class.java, "order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            } else {
                // This tests the OrderUi class, not the stored value, so the outcome is the same
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(OrderUi::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderUi::class.java)
                ) {
                    val order =
                        bundle.get("order") as OrderUi?
                    if (order == null) {
                        throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                    }
                    return OrderFlowBottomSheetArgs(order)
                } else {
                    throw UnsupportedOperationException(
                        OrderUi::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
    }
}
