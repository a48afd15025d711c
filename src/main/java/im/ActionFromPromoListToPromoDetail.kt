/*
 * Describes the navigation action from the promo list to the promo detail screen, carrying the
 * promo id as its only argument.
 */
package im

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

data class ActionFromPromoListToPromoDetail(
    val promoId: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_promo_list_to_promo_detail

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read.
            val result = Bundle()
            result.putString("promoId", this.promoId)
            return result
        }
}
