/*
 * Turns a switch value into a push subscription change event, passing it as isEnabled.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

class SetBooleanState(private val receiver: DashboardViewModel) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        receiver.postSingleEvents(DashboardEvent.ChangePushSubscriptionState(isEnabled = isChecked))
    }
}
