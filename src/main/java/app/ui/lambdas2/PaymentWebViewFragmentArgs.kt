/*
 * Builds the screen's typed navigation arguments from a Bundle. The required "data" entry must be
 * present, must not be null, and its type must be Parcelable or Serializable. Otherwise the method
 * throws instead of returning a default.
 */
package app.ui.lambdas2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.paymentwebview.model.PaymentWebViewArgs

internal data class PaymentWebViewFragmentArgs(
    val data: PaymentWebViewArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
            // Whether the argument counts as present is decided by ArgumentsChecker, and a false
            // answer always ends in an exception.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", PaymentWebViewFragmentArgs::class.java, "data")) {
                throw java.lang.IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentWebViewArgs::class.java) || Serializable::class.java.isAssignableFrom(PaymentWebViewArgs::class.java)) {
                // The value is read with the untyped Bundle.get and cast, so a stored value of
                // another type fails with ClassCastException.
                val data = bundle.get("data") as PaymentWebViewArgs?
                    ?: throw java.lang.IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                return PaymentWebViewFragmentArgs(data)
            } else {
                throw UnsupportedOperationException(PaymentWebViewArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
