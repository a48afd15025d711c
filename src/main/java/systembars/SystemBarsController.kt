package systembars

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * How a screen wants the system bars while it is shown: Default keeps the theme's bars, a Preset
 * names one of the app's fixed setups, MapViewConfigBuilder is the map screens' setup. Read through
 * BaseFragment.getSystemBarsController: applyTo when the screen's view is made, restore when it goes.
 */
sealed interface SystemBarsController {
    /** Sets the activity's window up for this screen. */
    fun applyTo(activity: Activity?) {}

    /** Puts the activity's window back as the theme has it. */
    fun restore(activity: Activity?) {}

    object Default : SystemBarsController

    /** The map is drawn under the status and navigation bars. */
    object MapViewConfigBuilder : SystemBarsController {
        override fun applyTo(activity: Activity?) {
            activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }

        override fun restore(activity: Activity?) {
            activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
        }
    }

    enum class Preset : SystemBarsController {
        DEFAULT,

        /** Compose content draws under the bars and handles the insets itself. */
        SYSTEM_BARS_COMPOSE_CONTROLLER {
            override fun applyTo(activity: Activity?) {
                activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
            }

            override fun restore(activity: Activity?) {
                activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
            }
        },
    }
}
