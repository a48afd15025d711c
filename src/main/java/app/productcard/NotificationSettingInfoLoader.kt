/*
 * Loads the user's notification settings and turns the mobile push setting into the card's
 * back-in-stock toggle state, sent to stateHolder as a ProductStateUpdate. Loading is ignored, and
 * a failure is logged without any update.
 */
package app.productcard

import androidx.lifecycle.viewModelScope
import app.core2.ResultState
import app.errors.ParsedError
import app.product.actions.ProductStateEvent
import logging.Logger
import notification.model.NotificationSetting
import toggle.ToggleState
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

// ---------------------------------------------------------------------------------------- //
//                                 Уведомления: загрузка                                    //
// ---------------------------------------------------------------------------------------- //

internal fun ProductCardViewModel.getNotificationSettingInfo() {
    // Nothing holds the job, so each call starts its own load. Calls from the auth subscription,
    // onProductLoaded and onScreenShown can overlap, and the last to finish sets the toggle.
    viewModelScope.launch {
        execute(
            block = {
                notificationRepository.loadNotificationSettings().await()
            },
            onResult = { r ->
                when (r) {
                    is ResultState.Failure -> Logger.e(r.throwable as ParsedError)
                    // false sends WithToggle(false); true sends NotNeeded.
                    is ResultState.Success -> {
                        // The push setting is the list's mobilepush entry; with none, push counts as off.
                        val fav = (r.value as List<NotificationSetting>).any { it.channel == NotificationSetting.Channel.mobilepush && it.enabled }
                        if (!fav) {
                            // fav is always false in this branch, so the toggle is always created
                            // unchecked.
                            stateHolder.handleEvent(ProductStateEvent.ProductStateUpdate(ToggleState.WithToggle(fav)))
                        } else {
                            stateHolder.handleEvent(ProductStateEvent.ProductStateUpdate(ToggleState.NotNeeded.instance))
                        }
                    }
                    is ResultState.Loading -> Unit
                }
            }
        )
    }
}
