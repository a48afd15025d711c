/*
 * Wraps a SolmeZoArgs value as navigation directions whose action id is
 * R.id.certificateApplyValueBottomSheet. Its arguments bundle carries that value under the key
 * "data". Equality, hash code and string form all come from the one wrapped value, so two
 * instances with equal args compare equal.
 */
package app.ui.lambdas3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet.SolmeZoArgs
import java.io.Serializable

class CertificateApplyValueBottomSheetArgs(
    @JvmField val args: SolmeZoArgs
) : NavDirections {
    override val actionId = R.id.certificateApplyValueBottomSheet

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable. If SolmeZoArgs implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(SolmeZoArgs::class.java)) {
            bundle.putParcelable("data", args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SolmeZoArgs::class.java)) {
            bundle.putSerializable("data", args as Serializable)
        } else {
            throw UnsupportedOperationException(SolmeZoArgs::class.java.name + " " +
                    "must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CertificateApplyValueBottomSheetArgs) return false

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun toString(): String {
        return "CertificateApplyValueBottomSheet(data=$args)"    }
}
