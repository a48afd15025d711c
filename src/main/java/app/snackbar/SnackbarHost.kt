/*
 * Shows the current snackbar of a SnackbarHostState. SnackbarHost reads the current item and
 * starts its auto-dismiss timer. It then hands the item to SnackbarItems. SnackbarItems keeps
 * remembered state: the last snackbar it saw, a list of FadeItems, and a recompose scope. When the
 * snackbar changes, it rebuilds that list from the earlier keys plus the new one. Each item's
 * wrapper is SnackbarFadeTransition, given that key, the new snackbar and the key list. Every item
 * is then composed inside its own key block, so items still on screen keep their composition
 * state.
 */
package app.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager

@Composable
fun SnackbarItems(
    snackbar: SnackbarItem?,
    modifier: Modifier,
    content: @Composable (SnackbarItem) -> Unit,
) {
    val state = remember {
        SnackbarItemsState<SnackbarItem>()
    }

    // Rebuilds only when the snackbar differs from the last one seen. Otherwise the earlier items
    // are drawn again unchanged. Example: A is shown and then becomes null. The keys become [A,
    // null], the items become [A], and A's wrapper now receives null as the current snackbar.
    if (snackbar != state.current) {
        state.current = snackbar

        val keys: MutableList<SnackbarItem?> = state.items
            .map<FadeItem<SnackbarItem>, SnackbarItem?> { it.key }
            .toMutableList()
            .apply {
                // Skips a snackbar that is already listed, so one key never appears twice. A null
                // snackbar is added too and is dropped by filterNotNull below.
                if (contains(snackbar) == false) {
                    add(snackbar)
                }
            }

        // Every item is recreated, because each wrapper captures the new snackbar and key list.
        state.items.clear()

        keys.filterNotNull().forEach { itemKey ->
            state.items.add(
                FadeItem(
                    transition = { children ->
                        SnackbarFadeTransition(itemKey, snackbar, keys, state, children)
                    },
                    key = itemKey
                )
            )
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Stored on each composition of the Box, so the state holds the scope of the latest pass.
        state.scope = currentRecomposeScope

        state.items.forEach { snackbarData ->
            key(snackbarData.key) {
                snackbarData.transition {
                    content(snackbarData.key)
                }
            }
        }
    }
}

@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier,
    content: @Composable (SnackbarItem) -> Unit,
) {
    // Currently shown snackbar.
    val currentSnackbarData = hostState.currentSnackbarData

    val accessibilityManager = LocalAccessibilityManager.current

    // Dismisses the shown snackbar once its timeout has passed.
    LaunchedEffect(currentSnackbarData) {
        // If the snackbar is null, this returns at once. If the snackbar changes, this coroutine
        // is cancelled before dismissing.
        SnackbarAutoDismiss(
            snackbarData = currentSnackbarData,
            accessibilityManager = accessibilityManager
        )
    }

    SnackbarItems(
        snackbar = hostState.currentSnackbarData,
        modifier = modifier,
        content = content
    )
}
