/*
 * Packages a PageSelectionDetailArgs value as a navigation request for the global page selection
 * detail action. The Bundle is rebuilt on every read of arguments, so adding keys to one returned
 * Bundle does not affect later reads.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model.PageSelectionDetailArgs

data class PageSelectionDetailNavAction(val data: PageSelectionDetailArgs) : NavDirections {
    override val actionId = R.id.action_global_nav_page_selection_detail
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PageSelectionDetailArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else {
                // Once this check passes, the cast below cannot fail, because the check is made on
                // the same class the property is declared with.
                if (!Serializable::class.java.isAssignableFrom(PageSelectionDetailArgs::class.java)) {
                    throw UnsupportedOperationException(PageSelectionDetailArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("data", this.data as Serializable)
            }
            return result
        }

    override fun toString(): String = "ActionGlobalPageSelectionDetail(data=" + this.data + ")"
}
