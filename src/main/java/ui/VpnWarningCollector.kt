/*
 * Shows the VPN warning for every event emitted by the analytics tracker's eventFlow, through
 * VpnWarningEmitter.
 */
package ui

import ru.galtano.mobile.ui.base.BaseFragment

class VpnWarningCollector(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) {
    suspend fun collect() {
        fragment.analyticsTracker
            .eventFlow
            .collect(VpnWarningEmitter(fragment))
    }
}
