/*
 * Navigation direction that carries a promoId string; arguments builds a new Bundle under key
 * promoId on each read.
 */
package im

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionFromPromoListToPromoDetail(
    val promoId: String,
) : NavDirections {
    override val actionId: Int
        get() = 2131361883

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("promoId", this.promoId)
            return result
        }
}
