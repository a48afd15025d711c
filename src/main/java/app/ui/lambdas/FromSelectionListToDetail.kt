/*
 * Describes one navigation step: the fixed action id plus a Bundle that holds
 * PageSelectionDetailArgs under the key "data". The destination must read the same key.
 */
package app.ui.lambdas

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs
import java.io.Serializable

data class FromSelectionListToDetail(
    val data: PageSelectionDetailArgs,
) : NavDirections {
    @IdRes
    public override val actionId: Int = R.id.fromSelectionListToDetail

    /**
     * Builds a fresh Bundle on each read. The check looks at the declared class, not the instance.
     * Parcelable wins when the type implements both, Serializable comes next, and any other type
     * makes every read throw UnsupportedOperationException.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PageSelectionDetailArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PageSelectionDetailArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException("${PageSelectionDetailArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
