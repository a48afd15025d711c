/*
 * Holds no logic of its own and passes saved state to BaseViewModel.
 */
package ru.galtano.mobile.ui.featureScreens.chrometab

import androidx.lifecycle.SavedStateHandle
import ui.BaseViewModel

internal class ChromeTabViewModel(
    savedState: SavedStateHandle,
) : BaseViewModel<Any>(savedState)
