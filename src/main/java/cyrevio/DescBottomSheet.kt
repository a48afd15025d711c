/*
 * Shows a description string in a modal bottom sheet whose header holds a close button. The sheet
 * state, coroutine scope and scroll state are remembered across recompositions and captured by the
 * content and header lambdas, which are then handed to BottomSheetHost.ModalBottomSheet.
 */
package cyrevio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DescBottomSheet(description: String, onDismissRequest: () -> Unit) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop: it is either fully expanded
    // or hidden.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend call and onClick is not, so the close button launches it in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The PaddingValues argument is ignored; the text scrolls on its own when it is taller than
    // the sheet.
    val content: @Composable ColumnScope.(androidx.compose.foundation.layout.PaddingValues) -> Unit = {
        Text(
            text = description,
            modifier = Modifier.verticalScroll(scrollState)
        )
    }
    // Hides the sheet first, then reports the dismissal
    val onDismiss: @Composable ColumnScope.() -> Unit = {
        IconButton(
            onClick = {
                coroutineScope.launch { modalSheetState.hide() }
                    .invokeOnCompletion { onDismissRequest() }
            }
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
    // onDismissRequest also goes straight to the host, so a dismissal the host reports calls it
    // without the header's hide step.
    BottomSheetHost.ModalBottomSheet(
        sheetState = modalSheetState,
        content = content,
        header = onDismiss,
        onDismissRequest = onDismissRequest
    )
}
