package app.ui.sizing

import android.hardware.display.DisplayManager
import android.view.WindowManager
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wraps the content of every compose screen (BaseFragment.onCreateView): the screen's content gets
 * the app colours of the window's day/night mode, and Material's own (the default Scaffold, Surface and
 * text colours of screens that take them) follow that mode too. The window and display managers are those of
 * the host activity; nothing in the screens reads them.
 */
object DisplayInfoProvider {
    @JvmStatic
    @Composable
    fun Provide(windowManager: WindowManager, displayManager: DisplayManager, content: @Composable () -> Unit) {
        val dark = isSystemInDarkTheme()
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
            CompositionLocalProvider(
                LocalAppColors provides if (dark) DarkAppColors else LightAppColors,
                content = content,
            )
        }
    }
}
