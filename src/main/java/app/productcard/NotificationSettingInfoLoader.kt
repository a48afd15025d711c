package app.productcard

import androidx.lifecycle.viewModelScope
import app.dispatch.ActionLambda
import app.viewmodel.execute
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

// ---------------------------------------------------------------------------------------- //
//                                 Уведомления: загрузка                                    //
// ---------------------------------------------------------------------------------------- //

internal fun ProductCardViewModel.getNotificationSettingInfo() {
    // This runs in viewModelScope and is cancelled when the view model is cleared. await suspends
    // until the Rx source emits or fails.
    viewModelScope.launch {
        execute(
            action = {
                notificationRepository.loadNotificationSettings().await()
            },
            onSuccess = ActionLambda(this@getNotificationSettingInfo, 6)
        )
    }
}
