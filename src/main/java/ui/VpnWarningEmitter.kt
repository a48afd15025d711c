/*
 * For every event, including null, shows a fixed error-style snackbar asking the user to turn off
 * the VPN and restart the app; the event's value is not read.
 */
package ui

import app.flows.VpnEvent
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.FlowCollector
import ru.galtano.mobile.ui.base.BaseFragment

class VpnWarningEmitter(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) : FlowCollector<VpnEvent?> {

    override suspend fun emit(value: VpnEvent?) {
        fragment.showSnackbar(
            "Кажется, у вас включен VPN. Пожалуйста, отключите его и перезапустите приложение.",
            SnackbarType.ERROR
        )
    }

}
