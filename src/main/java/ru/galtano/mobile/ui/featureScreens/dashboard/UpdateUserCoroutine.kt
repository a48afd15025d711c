package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.lifecycle.viewModelScope
import errors.toApiError
import execution.execute
import interop.await
import json.moshi
import kotlinx.coroutines.launch

fun DashboardViewModel.updateUser() {
    viewModelScope.launch {
        execute(
            execute = suspend {
                try {
                    // Any exception from the interactor call is converted with toApiError before
                    // execute sees it.
                    await(userInteractor.getUserInfo(true, false))
                } catch (error: Exception) {
                    throw toApiError(error, moshi)
                }
            },
            ifSuccess = { user -> setState { copy(user = user) } },
        )
    }
}
