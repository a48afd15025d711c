package scaffold

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.sizing.DarkAppColors
import app.ui.sizing.LightAppColors
import app.ui.sizing.LocalAppColors

/**
 * The app theme around a screen's content (activities' and sheets' setContent): the content gets
 * the app colours of the given mode, by default the system's day/night mode. The content is typed
 * with an Any? result so the runtime's ComposableLambda (a Function2 returning Any?) passes as is.
 */
object ScaffoldContent {
    @JvmStatic
    @Composable
    fun Scaffold(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Any?) {
        CompositionLocalProvider(
            LocalAppColors provides if (darkTheme) DarkAppColors else LightAppColors,
            content = { content() },
        )
    }
}
