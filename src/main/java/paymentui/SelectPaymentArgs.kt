package paymentui

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs as PaymentArgs

/** The payment screen's navigation arguments: its one argument, read from the bundle's "data", where the directions put it. */
data class SelectPaymentArgs(val order: PaymentArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPaymentArgs {
            bundle.classLoader = SelectPaymentArgs::class.java.classLoader
            val order = bundle.getParcelable<PaymentArgs>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return SelectPaymentArgs(order)
        }
    }
}
