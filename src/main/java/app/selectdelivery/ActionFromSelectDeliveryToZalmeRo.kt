package app.selectdelivery

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoArgs

/** From delivery selection to choosing a store or pickup point on the map (ZalmeRoFragmentArgs reads "data"). */
data class ActionFromSelectDeliveryToZalmeRo(
    val data: ZalmeRoArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_select_delivery_to_zalme_ro

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("data", this.data)
            return result
        }
}
