/*
 * Wraps SimilarProductsArgs for the global similar products action. Each read of arguments builds
 * a new Bundle with args under the key "data", so a reader must use that key. equals and hashCode
 * depend on args alone, which keeps them consistent with each other.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.similarProducts.model.SimilarProductsArgs

class SimilarProductsAction(
    val args: SimilarProductsArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_similarProducts

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, so the branch never varies between calls. When
            // the type implements both interfaces, Parcelable is the one used.
            if (Parcelable::class.java.isAssignableFrom(SimilarProductsArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SimilarProductsArgs::class.java))
                    // Raised on reading arguments, not at construction, if the type implements
                    // neither interface.
                    throw UnsupportedOperationException("${SimilarProductsArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarProductsAction) return false

        if (args != other.args) return false

        return true
    }

    override fun toString(): String = "ActionGlobalSimilarProducts(data=$args)"
}
