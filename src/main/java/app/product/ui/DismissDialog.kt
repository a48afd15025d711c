/*
 * Shows ZoomScreen in a modal bottom sheet with no drag handle that opens straight to full height.
 * Dismissing the sheet and dismissing the screen both call the same callback.
 */
package app.product.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissDialog(
    onDismissRequest: () -> Unit,
) {
    BottomSheetHost.ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = {},
        content = {
            CompositionLocalProvider(
                LocalTextStyle provides app.ui.sizing.LocalAppTypography.current.primaryTextStyle,
            ) {
                // The registration and delivery callbacks are empty, so those actions do nothing
                // from inside this sheet.
                ZoomScreen(
                    onDismiss = onDismissRequest,
                    onRegisterInt = {},
                    onDeliveryClickInt = {},
                )
            }
        },
        onDismissRequest = onDismissRequest,
    )
}
