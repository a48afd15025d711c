/*
 * Reruns setupDashboard on the view model each time it is invoked.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

class RefreshDashboard(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        receiver.setupDashboard()
    }
}
