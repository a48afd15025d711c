/*
 * Concrete view model for screens whose one-shot events are untyped (Any).
 */
package ui

import androidx.lifecycle.SavedStateHandle

class DefaultViewModel(
    savedState: SavedStateHandle
) : BaseViewModel<Any>(
    savedState = savedState
)
