/*
 * Packages a promo id string as the navigation request for the global promo detail action, stored
 * under the Bundle key "promoId".
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

data class PromoDetailNavAction(val promoId: String) : NavDirections {
    override val actionId = R.id.action_global_nav_promo_detail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("promoId", this.promoId)
            return result
        }

    override fun toString(): String = "ActionGlobalPromoDetail(promoId=" + this.promoId + ")"
}
