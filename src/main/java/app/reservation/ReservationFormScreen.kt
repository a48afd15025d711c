package app.reservation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import reservation.ReservationError
import reservation.ReservationState

/**
 * The reservation form screen as ReservationFragment calls it. The screen itself is the lowered
 * [ReservationScreenKt.ReservationScreen] (Scaffold with the back bar of certificate2.ScreenContentLambda
 * kind 2 over the form of [ReservationScreenContent]); Kotlin cannot call it with its composer, so this
 * passes the call on in the same parameter order.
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
    ReservationScreenKt.ReservationScreen(
        state, onBack, onNameChange, onPhoneChange, onEmailChange, onSubmit, onIncreaseQuantity, onDecreaseQuantity,
        onSuccessDismiss, onErrorButtonClick, currentComposer, 0,
    )
}
