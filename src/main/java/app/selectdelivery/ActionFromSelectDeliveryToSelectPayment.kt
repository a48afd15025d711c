package app.selectdelivery

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs

/** From delivery selection on to the payment choice, with the arguments under "data". */
data class ActionFromSelectDeliveryToSelectPayment(
    val data: SelectPaymentArgs,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_select_delivery_to_select_payment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("data", this.data)
            return result
        }
}
