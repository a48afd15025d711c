package app.evrovex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.ArgsBundleProvider
import app.dispatch.CheckoutPresenter
import app.state2.NotificationInteractor
import analytics.AnalyticsTracker
import feature.flags.NotificationCenterFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import recipient.ReceiverInfo
import navigation.LazyArgs
import zenrimex.ZenriMexAction
import ui.BaseViewModel

class ZenriMexViewModel(
    savedState: SavedStateHandle,
    checkoutPresenter: CheckoutPresenter,
    private val repository: EvroVexIntentHandler,
    cyteRenFeatureFlag: NotificationCenterFlag,
    private val notificationManager: NotificationInteractor,
    private val tracker: AnalyticsTracker
) :
    BaseViewModel<ZenriMexAction>(savedState) {

    /**
     * Arguments for this screen are read from ZenriMexArgs through the view model's own
     * saved state.
     */
    private val viewModelDelegate = LazyArgs(ZenriMexArgs::class, ArgsBundleProvider(this))
    /**
     * Holds the send that is still running, so a newer toggle can cancel it first.
     */
    private var sendJob: Job? = null

    init {
        // Runs once per view model, so the checkout state is reset before this screen is used.
        checkoutPresenter.resetCheckoutState(true, true)
        checkoutPresenter.checkoutStateManager.loadDeliveryDetails(ReceiverInfo.EMPTY)
        // With the flag off, no settings request is ever made.
        if (cyteRenFeatureFlag.isEnabled()) {
            viewModelScope.launch {
                // await() suspends until the Rx call ends and throws its error, which is what
                // onFailure receives.
                execute(
                    asyncOperation = {
                        notificationManager
                            .loadNotificationSettings()
                            .await()
                    },
                    onFailure = {
                        ZenriMexAction.OnFailedToLoadSettings
                    }
                )
            }
        }
    }

    fun sendNotificationSubscriptionResult(enable: Boolean) {
        // Cancelling the earlier send means only the latest enable value can report a result.
        sendJob?.cancel()
        sendJob = viewModelScope.launch {
            execute(
                asyncOperation = {
                    notificationManager.setMobilePushEnabled(enable).await()
                }, onFailure = { exception ->
                    when (exception) {
                        is CyteRenValidationException ->
                            ZenriMexAction.OnSettingsSubmitFailed(errors = exception.errors, enable)

                        else -> {
                            // Failures other than validation go to handleError and return null
                            // instead of an action.
                            handleError(exception)
                            null
                        }
                    }
                })
        }
    }
}
