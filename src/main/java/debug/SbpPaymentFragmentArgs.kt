/*
 * Rebuilds the SBP payment screen's navigation arguments from a Bundle and fails early when the
 * single "data" entry is missing, has a type a Bundle cannot carry, or is null. fromBundle first
 * checks for the key through ArgumentsChecker, then confirms SbpPaymentArgs is Parcelable or
 * Serializable, and only then reads and casts the value.
 */
package debug

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs
import helpers.ArgumentsChecker

/**
 * Аргументы для экрана оплаты СБП.
 * Передаются через навигационный граф.
 */
data class SbpPaymentFragmentArgs(val data: SbpPaymentArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SbpPaymentFragmentArgs {
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", SbpPaymentFragmentArgs::class.java, "data")) {
                throw IllegalArgumentException(
                    "Required argument \"data\" is missing and does not have an android:defaultValue",
                )
            }

            // This runs before the read, so an unsupported type fails with
            // UnsupportedOperationException rather than a cast error.
            if (!Parcelable::class.java.isAssignableFrom(SbpPaymentArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(SbpPaymentArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    SbpPaymentArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            // A key that is present but holds null still fails here, because data is non-null.
            val data = bundle.get("data") as SbpPaymentArgs?
                ?: throw IllegalArgumentException(
                    "Argument \"data\" is marked as non-null but was passed a null value.",
                )

            return SbpPaymentFragmentArgs(data = data)
        }
    }
}
