package cyteren

import app.dispatch.LambdaDispatcher
import kotlinx.coroutines.rx2.await
import notification.model.NotificationSetting

/**
 * Fetches the push subscription status and passes the result to LambdaDispatcher case 12, which
 * shows the push block when mobile push is off.
 */
internal suspend fun CyteRenViewModel.pushSubStatusCoroutine() {
    execute(
        onResult = { LambdaDispatcher(this, 12)(it) },
        block = {
            repository.loadNotificationSettings().await()
                .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
        },
    )
}
