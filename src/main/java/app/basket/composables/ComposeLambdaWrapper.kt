/*
 * Stacks two full-width actions in a column and shows a filter chip row only when a filter exists;
 * every click is forwarded to caller-supplied lambdas.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notifications2.NotificationFilterType
import app.product.compose.FilterChipRow
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalDefaultCache
import ru.galtano.mobile.ui.composables.primitive.ShapedButton
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

@Composable
fun ComposeLambdaWrapper(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) =
    Column {
        // The background is applied before the padding, so the panel color from LocalDefaultCache
        // also fills the padded area around the button.
        ShapedButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalDefaultCache.current.panelBackground)
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp),
            label = AppStrings.sheetPrimaryAction,
            onClick = onPrimaryClick
        )

        // Its 12dp top padding plus the first button's 12dp bottom gives a 24dp gap between the
        // actions, while the outer edges keep 20dp.
        PrimaryButtonWithOptions(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalDefaultCache.current.panelBackground)
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            label = AppStrings.sheetSecondaryAction,
            onClick = onSecondaryClick
        )
    }


/**
 * When filter is null, nothing is emitted and no space is reserved.
 */
@Composable
fun NotificationFilterRow(
    filter: NotificationFilterType?,
    onFilterClick: (NotificationFilterType) -> Unit
) {
    // ── Filter chip row ──────────────────────────────────────
    if (filter != null) {
        // The smart-cast non-null filter becomes the selected chip; clicks pass straight through.
        FilterChipRow(
            null,
            null,
            selected = filter,
            onFilterClick = onFilterClick
        )
    }
}
