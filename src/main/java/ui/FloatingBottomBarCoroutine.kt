package ui

import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarHostState
import app.snackbar.SnackbarResult
import androidx.compose.runtime.Composable
import kotlinx.coroutines.delay
import ru.galtano.mobile.ui.base.BaseFragment

internal class FloatingBottomBarCoroutine(
    private val fragment: BaseFragment<*, BaseViewModel<*>>,
    private val bottomBarState: @Composable () -> Unit,
    private val bottomBarPosition: SnackbarDuration,
    private val onComplete: () -> Unit
) {
    /**
     * onComplete runs only when the shown snackbar ends as Dismissed.
     */
    suspend fun run() {
        // Close the current snackbar and give it time to leave before the bar is shown.
        fragment.snackbarHost.currentSnackbar?.dismiss()
        delay(300L)
        // The bar is shown as a snackbar with an empty message carrying bottomBarState.
        // onComplete runs only on a Dismissed result.
        fragment.snackbarHost.showSnackbar(
            data = SnackbarHostState.SnackbarData(
                message = "",
                duration = bottomBarPosition,
                snackBarHelper = emptyMap(),
                content = bottomBarState,
                action = null
            )
        ).also { snackbarResult ->
            if (snackbarResult == SnackbarResult.Dismissed) onComplete.invoke()
        }
    }
}
