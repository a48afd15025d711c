/*
 * A BaseViewModel over Any that only forwards its SavedStateHandle.
 */
package app.chrometab

import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel

class SavedStateStore(
    savedState: SavedStateHandle
) : BaseViewModel<Any>(savedState)
