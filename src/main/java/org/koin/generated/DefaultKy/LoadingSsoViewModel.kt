/*
 * Turns each non-null link model from the shared token state into a screen state. Collection
 * starts in init and lasts for the view model's scope. Each model first opens its web link with
 * the partner color and then publishes a new state holding that color and the mapped destination.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadingSsoViewModel(private val ramStorage: AppTokenState) :
    ViewModel() {

    private val _state: MutableStateFlow<LoadingSsoState> =
        MutableStateFlow(LoadingSsoState.EMPTY)
    /**
     * A read-only view of _state, so only this class can change the value.
     */
    val state: StateFlow<LoadingSsoState> = _state

    init {
        LogUtils.logInfo("LOADING_SSO_VM", "init")
        viewModelScope.launch {
            // Null emissions are dropped, so handleModel only ever receives a real model.
            ramStorage.currentLinkView.filterNotNull().collect { model ->
                handleModel(model)
            }
        }
    }

    fun handleModel(model: LinkModel) {
        LogUtils.logInfo("LOADING_SSO_VM", "handle model - $model")
        val destination = SsoScreenMapper.fromModel(model)
        val result = model.webLink to model.partnerColorInt

        (ramStorage as WebLinkStore).openLink(
            link = result.first,
            colorRes = result.second
        )

        LogUtils.logInfo("LOADING_SSO_VM", "handle destination - $destination")

        val newState = LoadingSsoState.Companion.create(
            partnerColorInt = result.second,
            openScreen = destination
        )

        // The whole state is replaced, so nothing from the previous state is carried over.
        _state.update { newState }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
