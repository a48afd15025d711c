/*
 * Shows a modal reservation sheet with a localized title as its header and a single text button as
 * its body. Padding, color and text style come from composition locals. One onDismissRequest
 * handles both the button click and the sheet's own dismissal, so the caller treats either exit
 * the same way.
 */
package app.reservation2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost.ModalBottomSheet
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSheet(onDismissRequest: () -> Unit) {
    // Setting skipPartiallyExpanded to true leaves the state without a half-height anchor, so the
    // sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    ModalBottomSheet(
        sheetState = sheetState,
        header = {
            Text(
                text = LocalAppStrings.current.reservationSheetTitle,
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                ),
                color = LocalAppColors.current.sheetTitleColor(),
                style = LocalTypography.current.textStyleM,
            )
        },
        content = {
            TextButton(onClick = onDismissRequest) {
                Text(text = LocalAppStrings.current.sheetButtonText)
            }
        },
        onDismissRequest = onDismissRequest,
    )
}
