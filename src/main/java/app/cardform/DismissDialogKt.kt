/*
 * Shows a modal bottom sheet that asks whether to cancel the transaction and offers a single
 * button to continue instead. The button and the sheet's own dismissal both call onDismissRequest,
 * so the caller cannot tell them apart and must treat both as closing the prompt.
 */
package app.cardform

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.Cache
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost.ModalBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissDialog(
    onDismissRequest: () -> Unit,
) {
    // Skipping the partially expanded state means the sheet opens and collapses at full height
    // only, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The title goes in the content slot and the continue button in the bottomContent slot of the
    // host sheet.
    ModalBottomSheet(
        sheetState = sheetState,
        content = {
            Text(
                text = "Отменить транзакцию?",
                modifier = Modifier.padding(start = 16.dp),
                color = Cache.cache.current.titleText,
                style = LocalAppTypography.current.title,
            )

            Spacer(modifier = Modifier.height(12.dp))
        },
        bottomContent = {
            Button(
                onClick = onDismissRequest,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            ) {
                Text(
                    text = "Нет, продолжить",
                    color = Cache.cache.current.brandBackgroundOnColor,
                    style = LocalAppTypography.current.button,
                )
            }
        },
        onDismissRequest = onDismissRequest,
    )
}
