/*
 * Draws the SBP payment screen from one SbpPaymentState: a Scaffold with an untitled close bar
 * over a centered body chosen by the state. An error takes priority and shows with a retry.
 * Otherwise a cancelled order shows a notice with its number. In every other case, including a
 * null order, the screen shows a spinner, an awaiting-payment text and a button to the order. The
 * screen's actions leave through the three callbacks.
 */
package app.sbp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.otp.showErrorWithRetry
import app.sbp.state.SbpPaymentState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import suggestion.OrderStatus

/**
 * The SBP payment screen, the plain form of the lowered debug.DebugMenuKt.showDebugMenu: a close bar over the state's
 * body (app/ui/compose2/ContentLambda kind 1): the error with retry, a cancelled order, or the wait for the payment
 * with a button to the order.
 */
@Composable
fun SbpPaymentScreen(state: SbpPaymentState, onClose: () -> Unit, onRetry: () -> Unit, onToOrder: () -> Unit) {
    val colors = LocalAppColors.current
    val strings = LocalAppStrings.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CloseBarWithTitle(onCloseClick = onClose, title = "") },
        containerColor = colors.background(),
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // Read into a local so the null check below smart-casts it for showErrorWithRetry.
            val error = state.error
            when {
                error != null -> showErrorWithRetry(onRefreshClick = onRetry, parsedError = error)
                // A null order compares unequal to CANCELED and so falls through to the waiting
                // body.
                state.order?.status == OrderStatus.CANCELED -> Column(
                    Modifier.fillMaxWidth().padding(20.dp).align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Built from a fixed text with the state's orderId inserted, while the other
                    // texts on this screen come from LocalAppStrings.
                    Text("Заказ №${state.orderId} отменён", color = colors.primaryTextColor(), textAlign = TextAlign.Center)
                }
                else -> Column(
                    Modifier.fillMaxWidth().padding(20.dp).align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The spinner stays as long as the state holds no error and no cancelled
                    // order.
                    LoadingSpinner()
                    Text(strings.orderAwaitingPaymentStatus, color = colors.primaryTextColor(), textAlign = TextAlign.Center)
                    PrimaryButtonWithOptions(modifier = Modifier.fillMaxWidth(), label = strings.orderResultButton, onClick = onToOrder)
                }
            }
        }
    }
}
