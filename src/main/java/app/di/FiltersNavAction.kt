/*
 * Packages a requester id string as the navigation request for the global filters action, stored
 * in the Bundle under the key "requesterId".
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

data class FiltersNavAction(val requesterId: String) : NavDirections {
    override val actionId = R.id.action_global_nav_filters
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("requesterId", this.requesterId)
            return result
        }

    override fun toString(): String = "ActionGlobalFilters(requesterId=" + this.requesterId + ")"
}
