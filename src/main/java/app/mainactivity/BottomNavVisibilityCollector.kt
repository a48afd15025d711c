/*
 * Hides the bottom navigation view when a true flag arrives. A false flag leaves its visibility
 * unchanged, and a null binding throws.
 */
package app.mainactivity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.galtano.mobile.ui.mainActivity.MainActivity

class BottomNavVisibilityCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.mainBinding!!.navView.visibility = View.GONE
        }
    }
}
