/*
 * A view model with no members of its own, which hands its SavedStateHandle to BaseViewModel typed
 * on Any.
 */
package app.ui.lambdas2

import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel

class SavedStateHolder(
    savedState: SavedStateHandle,
) : BaseViewModel<Any>(savedState)
