/*
 * Hosts the about screen in a Scaffold: it remembers a scroll state, reads the clipboard manager
 * from the composition, and passes both, with the state and callbacks, to AboutAppContent inside a
 * full-size surface padded by the scaffold's insets.
 */
package ui.actions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager

@Composable
fun AboutAppScaffold(
    state: AboutAppState,
    onCopy: () -> Unit,
    onLicenses: () -> Unit,
    onBack: () -> Unit,
) {
    Scaffold { paddings ->
        val scrollState = rememberScrollState()
        val clipboardManager = LocalClipboardManager.current

        Surface(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            AboutAppContent(
                scrollState, state, clipboardManager, onCopy, onLicenses, onBack
            )
        }
    }
}
