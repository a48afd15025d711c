/*
 * Renders the reservation detail content as exactly one of three states (spinner, error
 * placeholder with retry, or the refreshable body), chosen in that order from the state. The
 * cancel dialog is drawn independently on top. The callbacks come from the screen and are passed
 * through unchanged.
 */
package reservationdetail.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.errors.GenericError
import errorscreen.ErrorPlaceholder
import app.refresh.PullToRefreshBox
import app.booking.CancelOrderDialog
import reservationstate.ReservationDetailState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.titlebar.CollapsingToolbarScrollBehavior

@Composable
internal fun ReservationDetailContentLambda(state: ReservationDetailState, onRefresh: () -> Unit, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, scrollState: CollapsingToolbarScrollBehavior, onStatusClick: () -> Unit, onPushToggle: (Boolean) -> Unit, onCancelClick: () -> Unit, onProductClick: (String) -> Unit, padding: PaddingValues) {
    Box(Modifier.fillMaxSize()) {
        // Loading is checked first, so an error message still present during a reload stays hidden
        // until isLoading turns false.
        if (state.isLoading) {
            LoadingSpinner(Modifier.align(Alignment.Center))
        } else if (state.errorMessage != null) {
            // The placeholder's retry calls onRefresh, and the state's message is the only text
            // given to the error.
            ErrorPlaceholder(Modifier.align(Alignment.Center), onRefresh, GenericError("", state.errorMessage, null, null))
        } else {
            // Only this branch applies the scaffold padding; the spinner and the error are
            // centered in the full box.
            PullToRefreshBox(false, onRefresh, Modifier.padding(padding)) {
                ReservationDetailBody(scrollState, state, onStatusClick, onPushToggle, onCancelClick, onProductClick)
            }
        }
        // This sits outside the if chain, so the dialog can show over the spinner, the error or
        // the body. Its two buttons go to onPrimaryClick and onSecondaryClick.
        if (state.isCancelDialogVisible) {
            CancelOrderDialog(onPrimaryClick, onSecondaryClick)
        }
    }
}
