/*
 * Backs a screen that resets checkout state when it is created and keeps the mobile push toggle in
 * step with the server. When the notification-center flag is on, init loads the notification
 * settings and sends a toggle-off event to the repository unless mobile push is on.
 * sendNotificationSubscriptionResult changes the setting, with the response handled by
 * ResultHandlerLambda. Each request passes a result handler and a suspending block to execute.
 */
package app.evrovex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import app.state2.NotificationInteractor
import app.analytics.AnalyticsTracker
import feature.flags.NotificationCenterFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import recipient.ReceiverInfo
import androidx.navigation.NavArgsLazy
import app.core2.ResultState
import app.errors.ParsedError
import logging.Logger
import toggle.ToggleState
import zenrimex.ZenriMexEvent
import notification.model.NotificationSetting
import zenrimex.ZenriMexAction
import ui.BaseViewModel

class ZenriMexViewModel(
    savedState: SavedStateHandle,
    checkoutPresenter: CheckoutPresenter,
    val repository: EvroVexIntentHandler,
    cyteRenFeatureFlag: NotificationCenterFlag,
    private val notificationManager: NotificationInteractor,
    val tracker: AnalyticsTracker
) :
    BaseViewModel<ZenriMexAction>(savedState) {

    /**
     * Arguments for this screen are read from ZenriMexArgs through the view model's own
     * saved state.
     */
    val navArgs = NavArgsLazy(ZenriMexFragmentArgs::class, ArgsBundleProvider(this))
    /**
     * Holds the latest subscription request so that the next call can cancel it first.
     */
    private var sendJob: Job? = null

    init {
        // Runs once per view model instance, so every new screen starts with a reset checkout and
        // an empty receiver.
        checkoutPresenter.resetCheckoutState(true, true)
        checkoutPresenter.checkoutStateManager.updateReceiver(ReceiverInfo.EMPTY)
        if (cyteRenFeatureFlag.isEnabled()) {
            viewModelScope.launch {
                // Only a successful false result (mobile push off) sends a toggle-off event. A true
                // result and Loading leave state alone, and an error is only logged.
                execute(
                    { resultState ->
                        when (resultState) {
                            is ResultState.Success -> {
                                if (!(resultState.value as Boolean)) {
                                    repository.handle(ZenriMexEvent.PushToggled(ToggleState.WithToggle(false)))
                                }
                            }
                            is ResultState.Error -> Logger.broadcaster.e(resultState.throwable as ParsedError)
                            is ResultState.Loading -> Unit
                        }
                    },
                    {
                        // any is false for an empty list or when no mobilepush setting is enabled,
                        // and that false result leads to the toggle-off event.
                        notificationManager
                            .loadNotificationSettings()
                            .await()
                            .any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
                    }
                )
            }
        }
    }

    fun sendNotificationSubscriptionResult(enable: Boolean) {
        // Cancels any earlier request before launching, so only the newest job stays active.
        sendJob?.cancel()
        sendJob = viewModelScope.launch {
            // ResultHandlerLambda 0 shows the requested toggle, rolls it back on failure and
            // reports the result.
            execute(
                { ResultHandlerLambda(this@ZenriMexViewModel, enable, 0)(it) },
                {
                    // await suspends until the Rx call finishes, so its outcome reaches the
                    // handler passed to execute.
                    notificationManager.setMobilePushEnabled(enable).await()
                })
        }
    }
}
