package app.selectdelivery

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs

/** From delivery selection to the address search, with the query to start from. */
data class ActionFromSelectDeliveryToSelectAddress(
    val selectAddressArgs: SelectAddressArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_select_delivery_to_select_address

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("selectAddressArgs", this.selectAddressArgs)
            return result
        }
}
