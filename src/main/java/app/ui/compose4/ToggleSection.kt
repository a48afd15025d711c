/*
 * Renders a card with a titled switch and a description, but only when the toggle state calls for
 * one. ToggleSection inspects the state and delegates to ToggleRow only for WithToggle. ToggleRow
 * takes its styling and strings from AppLocals composition locals. It forwards switch changes to
 * the caller's callback, so the checked value comes entirely from the caller.
 */
package app.ui.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppLocals
import ru.galtano.mobile.ui.composables.primitive.SwitchGaltano
import toggle.ToggleState

@Composable
fun ToggleSection(
    modifier: Modifier,
    state: ToggleState,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Any other state emits nothing, so the passed modifier goes unused in that case.
    when (state) {
        is ToggleState.WithToggle -> ToggleRow(modifier, state.isChecked, onCheckedChange)
        else -> {}
    }
}

@Composable
fun ToggleRow(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val colors = AppLocals.cache.current
    val typography = AppLocals.typography.current
    // The caller's modifier is applied first, then the rounded background, then 16dp of padding,
    // so the background also covers the padded area.
    Column(
        modifier =
            modifier
                .background(
                    colors.surface(),
                    RoundedCornerShape(AppLocals.dimens.current.cornerRadius),
                ).padding(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                AppLocals.strings.current.toggleTitle,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary(),
                style = typography.titleStyle,
            )
            // The switch holds no state of its own; it shows the checked argument and reports
            // flips through onCheckedChange, so the caller must update its state for the switch to
            // move.
            SwitchGaltano(
                modifier = Modifier.padding(start = 12.dp),
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        }
        // The description sits below the title row, 16dp lower.
        Text(
            AppLocals.strings.current.toggleDescription,
            modifier = Modifier.padding(top = 16.dp),
            color = colors.textSecondary(),
            style = typography.descriptionStyle,
        )
    }
}
