/*
 * Lays out a padded Row and nests its content inside ZoomAnimation, where ConditionalContent picks
 * between the loading slot and the normal slot according to isLoading.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.otp.ZoomAnimation

@Composable
fun ArrangedRow(
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: @Composable RowScope.() -> Unit,
    isLoading: Boolean,
    loadingContent: @Composable RowScope.() -> Unit
) {
    // Only contentPadding is applied as a modifier; arrangement and alignment pass straight to the
    // Row.
    Row(
        modifier = Modifier.Companion
            .padding(contentPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // The normal content is given both to ZoomAnimation and to the ConditionalContent inside
        // it.
        ZoomAnimation(
            content = content
        ) {
            ConditionalContent(
                condition = isLoading,
                loadingContent = loadingContent,
                content = content
            )
        }
    }
}
