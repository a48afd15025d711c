/*
 * Shows a modal bottom sheet that asks the user to confirm cancelling an order. It has a title
 * header and two full-width buttons. The primary button calls onCancelOrderClick. The secondary
 * button and any other dismissal of the sheet both call onDismissRequest, so the caller decides
 * when the dialog goes away in every case.
 */
package app.booking

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.ui.sizing.DefaultCache
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.serializers.AppTheme
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelOrderDialog(onDismissRequest: () -> Unit, onCancelOrderClick: () -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open fully instead of stopping at a half-height
    // state, so both buttons are visible as soon as it appears.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    BottomSheetHost.ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        header = {
            Text(
                text = AppStrings.current.orderDetailsCancelTitle,
                style = AppTheme.typography.titleLarge,
            )
        },
        containerColor = DefaultCache.cache.current.sheetBackground(),
        content = {
            // Two buttons on the tertiary background (ScreenSectionLambda kind 4) with 20dp side padding and a 12dp gap.
            Column {
                // Background comes before padding in each modifier chain, so the tertiary colour
                // also fills the padded area and the buttons read as one block. Swapping the order
                // would leave the padding uncoloured. This button does not call onDismissRequest
                // itself.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.backgroundTertiary, RectangleShape)
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    label = AppStrings.current.orderDetailsCancelCustomerButton,
                    onClick = onCancelOrderClick,
                )
                // Its 12dp top padding makes the gap below the primary button. Only this button
                // has bottom padding, which closes the coloured block.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.backgroundTertiary, RectangleShape)
                        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                    label = AppStrings.current.actCancel,
                    onClick = onDismissRequest,
                )
            }
        }
    )
}
