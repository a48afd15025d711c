/*
 * Draws one row whose modifier order decides what is measured: onSizeChanged comes before the
 * status-bar inset padding and the fixed height, so the size it sees is the whole bar, inset
 * included. That size is turned from pixels into Dp with the current density and passed up on each
 * change, which lets the caller pad its content by exactly the bar's height.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Top bar of the sign-in web screen (PdfWebView): back (only while the page has history) and close.
 * Its measured height, status bar included, goes to [onHeightChanged], which the screen uses as the
 * web view's top padding.
 */
@Composable
fun WebViewTopBar(
    canGoBack: () -> Boolean,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onHeightChanged: (Dp) -> Unit,
) {
    // Needed to turn the measured pixel height into Dp; at density 3, a 240 px bar reports 80 dp.
    val density = LocalDensity.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { onHeightChanged(with(density) { it.height.toDp() }) }
            .windowInsetsPadding(WindowInsets.statusBars)
            .height(Dimens.size56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // canGoBack is read during composition, so the back button appears or disappears when the
        // state behind the lambda changes.
        if (canGoBack()) {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
            }
        }
        // The weighted spacer keeps close at the end whether or not back is shown.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = "Закрыть")
        }
    }
}
