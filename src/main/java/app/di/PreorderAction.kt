/*
 * Holds PreorderArgs for the global preorder action. Each read of arguments puts args into a new
 * Bundle under "data", choosing Parcelable or Serializable storage from the declared type.
 * Equality and hashing depend only on args.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs

class PreorderAction(
    val args: PreorderArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_preorder

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PreorderArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PreorderArgs::class.java))
                    // Reached only if PreorderArgs implements neither interface. Construction
                    // still succeeds, and the failure comes on the first read of arguments.
                    throw UnsupportedOperationException("${PreorderArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreorderAction) return false

        if (args != other.args) return false

        return true
    }

    override fun toString(): String = "ActionGlobalToPreorder(data=$args)"
}
