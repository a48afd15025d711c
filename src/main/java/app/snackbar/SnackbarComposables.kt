/*
 * Draws snackbars: a full-width surface tinted by snackbar type, and a host wrapper padded by the
 * on-screen keyboard's top and bottom insets so snackbars stay clear of it.
 */
package app.snackbar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache

@Composable
fun SnackbarContent(
    modifier: Modifier,
    type: SnackbarType,
    text: String,
) {
    // The when covers each snackbar type, mapping it to a container color read from the current
    // cache value, so a new type needs its own branch here.
    val color = when (type) {
        SnackbarType.SUCCESS -> DefaultCache.cache.current.successContainer()
        SnackbarType.ERROR -> DefaultCache.cache.current.errorContainer()
        SnackbarType.INFO -> DefaultCache.cache.current.infoContainer()
    }

    Surface(modifier = modifier.fillMaxWidth(), color = color) {
        Text(text = text)
    }
}

@Composable
fun SnackbarHostInsets(
    hostState: SnackbarHostState?,
) {
    val insets = WindowInsets.ime

    val density = LocalDensity.current

    // A null state composes nothing at all.
    if (hostState != null) {
        // Insets come in pixels and density turns them into dp, so 300 px at density 2 gives 150
        // dp of bottom padding; a snackbar whose visuals carry no content draws nothing.
        SnackbarHost(
            hostState = hostState,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = with(density) { insets.getTop(density).toDp() },
                    end = 0.dp,
                    bottom = with(density) { insets.getBottom(density).toDp() }
                ),
            content = { snackbarData ->
                snackbarData.visuals.content?.invoke()
            }
        )
    }
}
