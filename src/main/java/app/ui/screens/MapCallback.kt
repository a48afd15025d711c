/*
 * Dispatches one callback to one of four behaviours chosen by kind, casting owner, options and the
 * argument to the types that branch expects. Kind 0 shows the state's points on a map view. Kind 1
 * measures a grid item at an index using its span. Kind 2 reacts to an auth result. Any other kind
 * runs an action once, when the argument first becomes true. If owner, options or the argument do
 * not match the branch's types, the cast throws a ClassCastException.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.analytics.AuthAnalytics
import app.auth.phoneinput.AuthPhoneInputViewModel
import authphone.AuthNavigationEvent
import authphone.AuthPhoneInputEvent
import app.core2.ResultState
import support.compat.ErrorMapper
import app.lazygrid.LazyGridMeasureProvider
import app.lazygrid.LazyGridMeasureResultFactory
import app.navigation3.SnackbarEvent
import app.snackbar.SnackbarType
import zalmero.ZalmeRoState
import com.yandex.mapkit.mapview.MapView
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import app.errors.ParsedError

class MapCallback(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val options: Any?) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as ZalmeRoFragment
                val mapState = options as ZalmeRoState
                fragment.showPoints(param as MapView, mapState.points)
                return Unit
            }

            1 -> {
                val lineProvider = owner as LazyGridMeasureProvider
                val itemProvider = options as LazyGridMeasureResultFactory
                val index = param as Int
                val span = lineProvider.spanProvider.spanOf(index)
                val constraints = lineProvider.childConstraints(0, span)
                // The span from the span provider sets both the child constraints and the span
                // given to getAndMeasure, and whatever that call returns is this callback's
                // result.
                return itemProvider.getAndMeasure(index, 0, span, itemProvider.defaultMainAxisSpacing, constraints)
            }

            2 -> {
                val viewModel = owner as AuthPhoneInputViewModel
                val mode = options as String
                val result = param as ResultState<*>
                val isLoading = result is ResultState.Loading

                // Success tracks a successful attempt with the returned string, then sends the
                // success navigation event. Loading skips both blocks, and any subtype other than
                // Loading, Error or Success throws.
                if (!isLoading && result !is ResultState.Error) {
                    if (result !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val value = result.value as String
                    AuthAnalytics.track(viewModel.analytics, true, value, mode, 4)
                    viewModel.sendEvents(AuthNavigationEvent.NavSuccessAuth)
                }

                if (!isLoading) {
                    // On error, the mapped snackbar message is shown first, then the failure is
                    // tracked with the error's message, and finally loading is set back to false.
                    if (result is ResultState.Error) {
                        val parsedError = result.error as ParsedError
                        viewModel.showSnackbar(
                            SnackbarEvent(ErrorMapper.messageOf(parsedError), SnackbarType.ERROR)
                        )
                        AuthAnalytics.track(viewModel.analytics, false, parsedError.message, mode, 4)
                        viewModel.navigator.send(AuthPhoneInputEvent.LoadingChanged(false))
                    } else if (result !is ResultState.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }

            else -> {
                val action = owner as Function0<*>
                @Suppress("UNCHECKED_CAST")
                val triggered = options as MutableState<Boolean>
                // Triggered latches to true after the first true argument, so the action runs at
                // most once while this state lives. False arguments do nothing, and nothing here
                // resets the latch.
                if (param as Boolean && !triggered.value) {
                    action.invoke()
                    triggered.value = true
                }
                return Unit
            }
        }
    }
}
