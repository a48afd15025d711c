/*
 * Asks the view model's market repository to open the store when invoked.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

class SyncMarketRepository(private val receiver: DashboardViewModel) : () -> Unit {
    override fun invoke() {
        receiver.marketRepository.openStore()
    }
}
