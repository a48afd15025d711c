package app.ui.sizing

import android.hardware.display.DisplayManager
import android.view.WindowManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wraps the content of every compose screen (BaseFragment.onCreateView): the screen's content gets
 * the app colours of the window's day/night mode. The window and display managers are those of
 * the host activity; nothing in the screens reads them.
 */
object DisplayInfoProvider {
    @JvmStatic
    @Composable
    fun Provide(windowManager: WindowManager, displayManager: DisplayManager, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalAppColors provides if (isSystemInDarkTheme()) DarkAppColors else LightAppColors,
            content = content,
        )
    }
}
