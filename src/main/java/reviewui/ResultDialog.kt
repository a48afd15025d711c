/*
 * Shows a bottom sheet with a thanks title, a thanks text and a close button. It keeps no
 * visibility state of its own: the sheet is on screen only while the caller composes it, so the
 * caller must stop composing it once onDismiss runs.
 */
package reviewui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/**
 * The thanks sheet shown once a review is sent. Its button and a dismiss of the sheet both call
 * onDismiss, which leaves the write-review screen.
 */
@Composable
fun ResultDialog(onDismiss: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway; the sheet state is remembered, so it survives recomposition but not leaving the
    // composition.
    BottomSheetHost(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismiss,
        content = {
            Text(
                text = LocalAppStrings.current.thanksForReviewTitle,
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
                style = LocalAppTypography.current.title,
                color = LocalAppColors.current.textPrimary,
            )
            Text(
                text = LocalAppStrings.current.thanksForReviewText,
                modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary,
            )
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                label = LocalAppStrings.current.close,
                onClick = onDismiss,
            )
        },
    )
}
