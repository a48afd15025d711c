/*
 * Shows a modal bottom sheet with the header from DismissDialogLambdas and ImageButtonContent as
 * its body. The same onDismissRequest goes to both, so closing the sheet and the content's action
 * report through one callback.
 */
package app.ui.compose6

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.about.ImageButtonContent
import ru.galtano.mobile.ui.composables.primitive.AppModalBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DismissDialog(onDismissRequest: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    AppModalBottomSheet(
        sheetState = sheetState,
        header = DismissDialogLambdas.header,
        content = {
            ImageButtonContent(onDismissRequest)
        },
        onDismissRequest = onDismissRequest
    )
}
