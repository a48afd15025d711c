/*
 * Lays out one vertically centred row: a title that takes all leftover width and, only when both
 * flags are true, an IconTextButton on the right that runs the given callback.
 */
package app.checkout.payment

import app.ui.sizing.AppColors
import app.ui.sizing.AppLocals
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TitledChangeRow(
    modifier: Modifier,
    title: String,
    enabled: Boolean,
    showChange: Boolean,
    onChangeButtonClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title dims to half opacity only when showChange is false; enabled does not affect
        // it.
        Text(
            text = title,
            color = AppColors.current.textPrimary.copy(alpha = if (showChange) 1f else 0.5f),
            style = AppLocals.current.textStyleF,
            modifier = Modifier.weight(1f)
        )
        // When enabled is false, the title stays fully opaque but the button and its spacer are
        // hidden.
        if (enabled && showChange) {
            Spacer(modifier = Modifier.width(12.dp))
            IconTextButton(
                onClick = onChangeButtonClick,
            )
        }
    }

}
