package app.evrovex

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import zenrimex.ZenriMexData
import ui.BaseViewModel

class EvroVexViewModel(savedState: SavedStateHandle) : BaseViewModel<Any>(savedState) {
    /**
     * This starts as null, so readers must allow for no ZenriMexData yet.
     */
    val updateState = MutableStateFlow<ZenriMexData?>(null)

    fun updateState(zenriMexData: ZenriMexData) {
        updateState.value = zenriMexData
    }
}
