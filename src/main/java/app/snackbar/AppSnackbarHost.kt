package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screens' snackbar host: a snackbar with its own content shows that content, a text snackbar shows its message
 * in the colour of its type. A null host state draws nothing.
 */
@Composable
fun AppSnackbarHost(hostState: SnackbarHostState?) {
    if (hostState != null) {
        SnackbarHost(hostState = hostState, modifier = Modifier) { snackbarData ->
            val visuals = snackbarData.visuals
            val content = visuals.content
            if (content != null) content() else SnackbarContent(Modifier, visuals.action ?: SnackbarType.INFO, visuals.message)
        }
    }
}

/** The host state under the names the screens pass it by. */
typealias AppSnackbarState = SnackbarHostState
typealias AppSnackbarHostState = SnackbarHostState
