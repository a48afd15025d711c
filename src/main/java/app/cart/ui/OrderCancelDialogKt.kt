/*
 * Shows a modal bottom sheet that asks whether to cancel an order, with a title and two stacked
 * buttons. The caller owns both outcomes. The confirm button only forwards onCancelOrderClick. The
 * secondary button and the sheet's own dismissal both call onDismissRequest, so the caller must
 * stop composing the dialog to close it.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.serializers.AppTheme
import app.ui.sizing.AppStrings
import ru.galtano.mobile.ui.composables.primitive.AccentButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun OrderCancelDialog(
    onDismissRequest: () -> Unit,
    onCancelOrderClick: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // halfway.
    BottomSheetHost.ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        header = {
            Text(
                text = AppStrings.current.orderDetailsCancelTitle,
                style = AppTheme.typography.titleLarge,
            )
        },
        content = {
            Column {
                AccentButton(
                    modifier = Modifier,
                    label = AppStrings.current.orderDetailsCancelCustomerButton,
                    onClick = onCancelOrderClick,
                )

                Spacer(Modifier.height(16.dp))

                // This button reuses onDismissRequest, so tapping it does the same as swiping the
                // sheet away.
                SecondaryButton(
                    modifier = Modifier,
                    label = AppStrings.current.actCancel,
                    onClick = onDismissRequest,
                )

                Spacer(Modifier.height(32.dp))
            }
        },
        onDismissRequest = onDismissRequest,
        containerColor = AppTheme.colors.surface,
    )
}
