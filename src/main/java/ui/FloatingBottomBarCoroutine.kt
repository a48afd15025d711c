package ui

import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarHostState
import app.snackbar.SnackbarResult
import androidx.compose.runtime.internal.ComposableLambda as AnimationSpec
import kotlinx.coroutines.delay
import ru.galtano.mobile.ui.base.BaseFragment
import Kd.w_2

internal class FloatingBottomBarCoroutine(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
    private val bottomBarState: AnimationSpec,
    private val bottomBarPosition: SnackbarDuration,
    private val onComplete: () -> Unit
) {
    /**
     * onComplete runs only when the shown snackbar ends as Dismissed.
     */
    suspend fun run() {
        // Close the current snackbar and give it time to leave before the bar is shown.
        fragment.snackbarHost?.getCurrentSnackbar()?.dismiss()
        delay(300L)
        // The bar is shown as a snackbar with an empty message carrying bottomBarState. With no
        // snackbarHost nothing shows and onComplete never runs.
        fragment.snackbarHost?.showSnackbar(
            data = SnackbarHostState.SnackbarData(
                message = "",
                snackbarDuration = bottomBarPosition,
                ctaPair = w_2.a,
                data = bottomBarState,
                dismissAction = null
            )
        ).also { snackbarResult ->
            if (snackbarResult == SnackbarResult.Dismissed) onComplete.invoke()
        }
    }
}
