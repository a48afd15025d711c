/*
 * Packages a ProductScreenArgs value as a navigation request for the global product list action.
 * The value is stored under the key "data" as Parcelable or Serializable, depending on which
 * interface the args class implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs

data class ProductListNavAction(val data: ProductScreenArgs) : NavDirections {
    override val actionId = R.id.action_global_nav_product_list
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductScreenArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ProductScreenArgs::class.java)) {
                    // If the class implements neither interface, reading arguments throws
                    // UnsupportedOperationException with the class name in the message.
                    throw UnsupportedOperationException(ProductScreenArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("data", this.data as Serializable)
            }
            return result
        }

    override fun toString(): String = "ActionGlobalProductList(data=" + this.data + ")"
}
