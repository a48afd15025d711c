/*
 * Describes navigation from filters to the ladder filter screen; its arguments getter builds a new
 * Bundle holding requesterId under key "requesterId" on every read.
 */
package app.galtano.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

data class ActionFromFiltersToLadderFilter(
    @JvmField val requesterId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_from_filters_to_ladder_filter

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("requesterId", requesterId)
        }
}
