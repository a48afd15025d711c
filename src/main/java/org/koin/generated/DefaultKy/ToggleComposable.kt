/*
 * Connects a sheet visibility state and its callbacks to showAdTitleRow through two accessibility
 * action objects.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun ToggleComposable(
  contentState: ActivityScreenState,
  modifier: Modifier,
  content: @Composable () -> Unit,
  state: MutableState<SheetVisibility>,
  onValueChange: (Boolean) -> Unit,
  onDismiss: () -> Unit,
) {
  // Keyed on the state and callbacks so the action object is rebuilt only when one of them
  // changes, not on every recomposition.
  val expandAccessibilityAction = remember(state, onValueChange, onDismiss) { HideSheetAction(onValueChange, onDismiss, state) }
  // It takes no onDismiss, so it is keyed on state and onValueChange alone.
  val collapseAccessibilityAction = remember(state, onValueChange) {
    StateChangeAction(onValueChange, state)
  }
  showAdTitleRow(
      contentState = contentState,
      modifier = modifier,
      content = content,
      expandAccessibilityAction = expandAccessibilityAction,
      collapseAccessibilityAction = collapseAccessibilityAction,
  )
}
