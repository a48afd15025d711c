/*
 * Lets a user open a context menu over any content by a gesture, using a ContextMenuState that
 * both composables share. ContextMenuPopup wraps the content in a Box. When enabled, its gesture
 * callback writes Status.Open(offset) into that state. ContextMenu, placed after the content in
 * the same Box, reads the status and, while it is Open, shows an anchored menu built from that
 * offset.
 */
package app.contextmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import B2.h
import F0.P_2
import j1.j_2
import app.contextmenu.ContextMenuState.Status

/**
 * Shows the menu at the offset of [state] while its status is [Status.Open].
 */
@Composable
public fun ContextMenu(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onSelect: (Any) -> Unit
) {
    // Reading the MutableState during composition subscribes to it, so a write from the gesture
    // recomposes this function.
    val status = state.status.value

    if (status is Status.Open) {
        // Open compares by offset, so a new Open at the same offset reuses the cached provider
        // instead of rebuilding it.
        val positionProvider = remember(status) {
            val position = h.o(status.offset)
            ContextMenuPositionProvider { j_2(position) }
        }
        AnchoredContextMenu(positionProvider, onDismiss, onSelect)
    }
}

/**
 * Shows [content] and, when [enabled], opens the menu of [state] on the gesture, calling [onLongPress].
 */
@Composable
public fun ContextMenuPopup(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    onSelect: (Any) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onLongPress: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val modifierWithLongPress = when (enabled) {
        true -> {
            val callbackOnLongPress = remember(state, onLongPress) {
                { offset: Long ->
                    onLongPress()
                    // onLongPress runs before the status becomes Open.
                    state.status.value = Status.Open(offset)
                }
            }

            P_2.c(modifier, ContextMenuKey, ContextMenuGestureHandler(callbackOnLongPress))
        }

        // When disabled, no gesture is attached, but ContextMenu below still renders whatever
        // status the state already holds.
        false -> modifier
    }

    Box(modifierWithLongPress, propagateMinConstraints = true) {
        content()
        ContextMenu(state, onDismiss, onSelect = onSelect)
    }

}
