package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

fun DashboardViewModel.updateUser() {
    viewModelScope.launch {
        // execute converts any exception from the interactor call with toApiError.
        execute(
            { result -> handleUserInfo(result) },
            { userInteractor.getUserInfo(true, false).await() },
        )
    }
}
