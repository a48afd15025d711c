/*
 * Packages a PromoListArgs value as a navigation request for the global promo list action, in the
 * NavDirections form that NavController.navigate accepts.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.promolist.model.PromoListArgs

data class PromoListNavAction(val data: PromoListArgs) : NavDirections {
    override val actionId = R.id.action_global_nav_promo_list
    /**
     * A fresh Bundle is built on every read rather than cached.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Which branch runs depends only on the PromoListArgs class, so repeated reads either
            // always succeed or always throw.
            if (Parcelable::class.java.isAssignableFrom(PromoListArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PromoListArgs::class.java)) {
                    throw UnsupportedOperationException(PromoListArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("data", this.data as Serializable)
            }
            return result
        }

    override fun toString(): String = "ActionGlobalPromoList(data=" + this.data + ")"
}
