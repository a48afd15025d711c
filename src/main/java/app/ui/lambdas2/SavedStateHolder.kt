package app.ui.lambdas2

import androidx.lifecycle.z_2
import ui.BaseViewModel

/**
 * Passes savedState to BaseViewModel and adds no members of its own.
 */
class SavedStateHolder(
    savedState: z_2,
) : BaseViewModel<Any>(savedState)
