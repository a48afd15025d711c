/*
 * Renders the reservation form screen as a Scaffold whose top bar carries the reserve title and a
 * back action, with the form drawn by ReservationScreenContent inside the scaffold's padding. The
 * screen keeps no state of its own. Each field edit, quantity step, submit and dismiss goes
 * straight out through a callback, and the caller feeds the result back in as a new
 * ReservationState.
 */
package app.reservation

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import reservation.ReservationError
import reservation.ReservationState
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle

/**
 * The reservation form screen: a back bar over [ReservationScreenContent] (the plain form of the lowered
 * ReservationScreenKt, whose parameter order ReservationFragment passes).
 */
@Composable
fun ReservationScreen(
    state: ReservationState,
    onBack: () -> Unit,
    onNameChange: (TextFieldValue) -> Unit,
    onPhoneChange: (TextFieldValue) -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onSubmit: () -> Unit,
    onIncreaseQuantity: () -> Unit,
    onDecreaseQuantity: () -> Unit,
    onSuccessDismiss: () -> Unit,
    onErrorButtonClick: (ReservationError) -> Unit,
) {
    // Two callbacks are renamed on the way in: onSuccessDismiss becomes onDismiss and
    // onErrorButtonClick becomes onDismissError. The other arguments pass through under their own
    // names.
    Scaffold(
        topBar = { NavBarWithTitle(title = LocalAppStrings.current.reserveText, onNavBackClick = onBack) },
        containerColor = LocalAppColors.current.surfaceColor,
    ) { paddingValues ->
        ReservationScreenContent(
            state = state,
            onSubmit = onSubmit,
            onNameChange = onNameChange,
            onIncreaseQuantity = onIncreaseQuantity,
            onEmailChange = onEmailChange,
            onPhoneChange = onPhoneChange,
            onDecreaseQuantity = onDecreaseQuantity,
            onDismissError = onErrorButtonClick,
            paddingValues = paddingValues,
            onDismiss = onSuccessDismiss,
        )
    }
}
