/*
 * Collects navigation commands from a flow and carries each one out on the given fragment. Null
 * values are ignored. An exception thrown while handling a command goes to recordError and does
 * not reach the collecting coroutine.
 */
package ui

import app.core2.CrashReporter.recordError
import app.navigation3.NavigationCommand
import kotlinx.coroutines.flow.FlowCollector
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.MarketRepository

internal class NavigationEventEmitter(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
) : FlowCollector<NavigationCommand?> {

    override suspend fun emit(value: NavigationCommand?) {
        value?.run {
            try {
                // ToScreen and ToTab navigate; ToMarket opens this app's page in the store app.
                when (value) {
                    is NavigationCommand.ToScreen -> {
                        // The command's clearCurrentStack flag is passed on as
                        // onlyDirectionAnimation.
                        fragment.navigateTo(
                            navPath = value.direction,
                            onlyDirectionAnimation = value.clearCurrentStack,
                            animationTypeFlag = value.animationTypeFlag,
                        )
                    }
                    is NavigationCommand.ToTab -> {
                        // clearNextStack becomes onlySelect, and the two positional arguments are
                        // the same for every tab command.
                        fragment.selectTab(
                            tab = value.tab,
                            false,
                            null,
                            onlySelect = value.clearNextStack
                        )
                    }
                    // A new MarketRepository is built for each command. requireContext throws if
                    // the fragment is not attached, and the catch below records that error.
                    NavigationCommand.ToMarket -> MarketRepository(fragment.requireContext()).openStore()
                }
            } catch (e: Exception) {
                recordError(
                    throwable = e,
                    message = "NAVIGATION ERROR"
                )
            }
        }
    }
}
