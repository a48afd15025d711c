/*
 * Packages a product id, shelf index and optional shelf name as the navigation request for the
 * global product card action, each under its own Bundle key.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

data class ProductCardNavAction(val productId: Int, val indexShelf: Int, val productShelf: String?) : NavDirections {
    override val actionId = R.id.action_global_nav_product_card
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("productId", this.productId)
            result.putString("productShelf", this.productShelf)
            result.putInt("indexShelf", this.indexShelf)
            return result
        }

    // Hashes in argument order (productId, productShelf, indexShelf), not constructor order
    override fun hashCode(): Int {
        // Int hashCode is the value itself, so productId=1, productShelf=null, indexShelf=2 gives
        // (1*31+0)*31+2 = 963. Equals stays data-class generated over the same three fields, so
        // the two remain consistent.
        var result = this.productId.hashCode()
        result = result * 31 + (this.productShelf?.hashCode() ?: 0)
        return result * 31 + this.indexShelf.hashCode()
    }

    override fun toString(): String =
        "ActionGlobalProductCard(productId=" + this.productId + ", productShelf=" + this.productShelf +
            ", indexShelf=" + this.indexShelf + ")"
}
