/*
 * When invoked, posts the NavigateToQRCodeSeldeNex one-off event through the view model.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

class DispatchTabAction(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        receiver.postSingleEvents(DashboardEvent.NavigateToQRCodeSeldeNex)
    }
}
