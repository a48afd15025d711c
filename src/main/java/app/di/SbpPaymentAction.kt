/*
 * Carries SbpPaymentArgs to the global SBP payment action. arguments places args under "data" in a
 * Bundle that is created anew on every read. Because equality and hashCode use args only, actions
 * with equal payloads are treated as the same.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.sbpPayment.model.SbpPaymentArgs

class SbpPaymentAction(
    val args: SbpPaymentArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_sbp_payment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The decision is made on the declared type, so each call takes the same branch.
            // Parcelable takes priority if the type also implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(SbpPaymentArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SbpPaymentArgs::class.java))
                    throw UnsupportedOperationException("${SbpPaymentArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                // Fallback used only when SbpPaymentArgs is not Parcelable.
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpPaymentAction) return false

        if (args != other.args) return false

        return true
    }

    override fun toString(): String = "ActionGlobalSbpPayment(data=$args)"
}
