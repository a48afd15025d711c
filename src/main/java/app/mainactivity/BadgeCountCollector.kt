/*
 * Renders each MainState emission onto the activity's cart and favourites badges. A badge whose
 * view is null is skipped.
 */
package app.mainactivity

import android.view.View
import app.mainstate.MainState
import kotlinx.coroutines.flow.FlowCollector
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.mainActivity.MainActivity

class BadgeCountCollector(
    private val activity: MainActivity
) : FlowCollector<MainState> {

    override suspend fun emit(value: MainState) {
        value.cartCount.let { count ->
            activity.cartBadgeView?.apply {
                // A zero or negative count hides the cart badge but leaves its last text in place.
                if (count > 0) {
                    text = count.toString(); visibility = View.VISIBLE
                } else visibility = View.GONE
            }
        }
        value.favouritesCount.let { count ->
            activity.favouritesBadgeView?.apply {
                visibility = if (count > 0) View.VISIBLE else View.GONE
                text = when {
                    // Counts of 1000 and above show a fixed resource string instead of digits,
                    // while 42 shows "42" and 0 hides the badge with empty text.
                    count >= 1000 -> activity.getString(R.string.favourites_large_count)
                    count > 0 -> count.toString()
                    else -> ""
                }
            }
        }
    }
}
