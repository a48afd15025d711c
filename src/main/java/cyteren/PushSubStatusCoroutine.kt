package cyteren

import almeza.CyteRenEvent
import app.core2.ResultState
import app.errors.ParsedError
import kotlinx.coroutines.rx2.await
import notification.model.NotificationSetting

/**
 * Fetches the push subscription status and passes the result to the router, which shows the push
 * block when mobile push is off.
 */
internal suspend fun CyteRenViewModel.pushSubStatusCoroutine() {
    execute(
        onResult = { data ->
            when (data) {
                is ResultState.Loading -> router.handleEvent(CyteRenEvent.PushSubStatusLoading)
                is ResultState.Success -> router.handleEvent(CyteRenEvent.PushSubStatusSuccess(!(data.value as Boolean)))
                is ResultState.Failure -> router.handleEvent(CyteRenEvent.PushSubStatusError(data.throwable as ParsedError))
            }
        },
        block = {
            repository.loadNotificationSettings().await()
                .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
        },
    )
}
