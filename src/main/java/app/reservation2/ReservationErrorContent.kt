/*
 * Shows a reservation error as an image block with a fixed error image. Its title, caption and
 * button label depend on the error subtype. A click hands the same error object back, so the
 * caller can choose its action by subtype.
 */
package app.reservation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import reservation.ReservationError
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock
import app.ui.sizing.LocalAppStrings

@Composable
fun showError(
    modifier: Modifier,
    error: ReservationError,
    onButtonClick: (ReservationError) -> Unit,
) {
    ImageCaptionBlock(
        modifier = modifier,
        imageRes = R.drawable.img_error,
        title = when (error) {
            is ReservationError.Network -> LocalAppStrings.current.networkErrorTitle
            is ReservationError.Server -> LocalAppStrings.current.serverErrorTitle
            is ReservationError.Timeout -> LocalAppStrings.current.timeoutErrorTitle
            is ReservationError.Unavailable -> LocalAppStrings.current.unavailableErrorTitle
        },
        caption = when(error) {
            is ReservationError.Network -> LocalAppStrings.current.networkErrorDescription
            is ReservationError.Server -> LocalAppStrings.current.serverErrorDescription
            is ReservationError.Timeout -> LocalAppStrings.current.timeoutErrorDescription
            is ReservationError.Unavailable -> LocalAppStrings.current.unavailableErrorDescription
        },
        subtitle = when(error) {
            is ReservationError.Network, is ReservationError.Server, is ReservationError.Timeout -> LocalAppStrings.current.errorButton
            is ReservationError.Unavailable -> LocalAppStrings.current.unavailableErrorButton
        },
        onClick = {
            onButtonClick.invoke(error)
        }
    )
}
