package app.evrovex

import androidx.lifecycle.SavedStateHandle
import pe.j0_2
import zenrimex.ZenriMexData
import ui.BaseViewModel

class EvroVexViewModel(savedState: SavedStateHandle) : BaseViewModel<Any>(savedState) {
    /**
     * This starts as null, so readers must allow for no ZenriMexData yet.
     */
    val updateState = j0_2.a(null)

    fun updateState(zenriMexData: ZenriMexData) {
        updateState.k(null, zenriMexData)
    }
}
