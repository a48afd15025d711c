/*
 * Draws the two swipe actions of a basket line, delete and move to favourites, through one shared
 * SwipeActionButton. That button paints the coloured box, shows a spinner instead of the label
 * while loading and blocks taps meanwhile. ActionButtonsKt forwards its Java calls here.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/** The swipe action that deletes the basket line; a spinner replaces the label while the delete runs. */
@Composable
fun DeleteButton(modifier: Modifier, isLoading: Boolean, onClick: () -> Unit) {
    // Delete is always enabled, so only isLoading blocks its tap.
    SwipeActionButton(modifier, LocalAppStrings.current.delete, LocalAppColors.current.error, LocalAppColors.current.textInverted, enabled = true, isLoading, onClick)
}

/** The swipe action that moves the line's product to favourites; disabled while the line updates. */
@Composable
fun BookmarkButton(modifier: Modifier, isUpdating: Boolean, isLoading: Boolean, onClick: () -> Unit) {
    // Passing !isUpdating disables the button while the line is updating, even when it is not
    // loading itself.
    SwipeActionButton(modifier, LocalAppStrings.current.favouritesMoveAction, LocalAppColors.current.backgroundSecondary, LocalAppColors.current.textPrimary, !isUpdating, isLoading, onClick)
}

@Composable
private fun SwipeActionButton(modifier: Modifier, label: String, background: Color, contentColor: Color, enabled: Boolean, isLoading: Boolean, onClick: () -> Unit) {
    // The tap fires only when enabled and not loading: enabled true with isLoading true ignores
    // taps, so a second request is not started while one runs. The background is drawn in every
    // case.
    Box(modifier.background(background).clickable(enabled = enabled && !isLoading, onClick = onClick), contentAlignment = Alignment.Center) {
        if (isLoading) {
            // A small spinner in the content colour replaces the label, so the button keeps its
            // place and colour while loading.
            CircularProgressIndicator(Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            Text(text = label, color = contentColor, textAlign = TextAlign.Center, style = LocalAppTypography.current.caption)
        }
    }
}
