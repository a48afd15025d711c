/*
 * Builds the reservation detail screen and two info rows. The rows differ only in text, background
 * colour and icon colour. The screen wraps the content in a Scaffold and hands one collapsing
 * toolbar scroll behavior to the scaffold's nested scroll, the top bar and the content, which ties
 * body scrolling to the toolbar. All actions are lifted to callbacks.
 */
package reservationdetail.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import reservationstate.ReservationDetailState
import app.snackbar.AppSnackbarHost
import app.snackbar.AppSnackbarState
import app.ui.sizing.AppColors
import app.ui.sizing.AppDimens
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.titlebar.rememberCollapsingToolbarScrollBehavior

@Composable
fun ReservationDetailTitleRow(modifier: Modifier) {
    // Background comes before padding, so the padding lies inside the rounded background.
    Row(
        modifier
            .background(AppColors.current.background, RoundedCornerShape(4.dp))
            .padding(AppDimens.current.paddingMedium)
    ) {
        // The icon has no content description, so the text is the only part read by accessibility
        // services.
        Icon(
            painterResource(2131231162),
            null,
            Modifier.padding(top = 2.dp),
            AppColors.current.icon
        )
        Text(
            text = AppStrings.current.reservationDetailTitle,
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.current.text,
            style = AppTypography.current.caption
        )
    }
}

@Composable
fun ReservationDetailHintRow(modifier: Modifier) {
    // The layout matches ReservationDetailTitleRow; only the warning colours and the hint text
    // differ.
    Row(
        modifier
            .background(AppColors.current.warningBackground, RoundedCornerShape(4.dp))
            .padding(AppDimens.current.paddingMedium)
    ) {
        Icon(
            painterResource(2131231162),
            null,
            Modifier.padding(top = 2.dp),
            AppColors.current.warningIcon
        )
        Text(
            text = AppStrings.current.reservationDetailHint,
            modifier = Modifier.padding(start = 8.dp),
            color = AppColors.current.text,
            style = AppTypography.current.caption
        )
    }
}

@Composable
fun ReservationDetailScreen(
    state: ReservationDetailState,
    snackbarState: AppSnackbarState,
    onNavigateUp: () -> Unit,
    onToolbarActionClick: () -> Unit,
    onRefresh: () -> Unit,
    onStatusClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onCancelClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onPushToggle: (Boolean) -> Unit
) {
    // Remembered so the toolbar state survives recomposition. The same instance is passed to the
    // scaffold, the top bar and the content.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { ReservationDetailTopBar(state, scrollBehavior, onNavigateUp, onToolbarActionClick) },
        snackbarHost = { AppSnackbarHost(snackbarState) },
        containerColor = AppColors.current.screenBackground
    ) { padding ->
        ReservationDetailContentLambda(state, onRefresh, onPrimaryClick, onSecondaryClick, scrollBehavior, onStatusClick, onPushToggle, onCancelClick, onProductClick, padding)
    }
}
