/*
 * Loads menu items for the selection state and stores them in the shared MutableState, which
 * readers then observe.
 */
package app.compose.widgets

import androidx.compose.runtime.MutableState
import selection.SelectionState

class ContextMenuAreaContinuation(private val showMenu: MutableState<MenuItemsState>, private val tryIndication: SelectionState) {
    suspend fun invokeSuspend() {
        val showMenu = showMenu
        showMenu.value = loadMenuItemsState(tryIndication)
    }
}
