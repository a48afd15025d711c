/*
 * Stacks an Apply button with dividers: the top divider appears only when showDivider is true,
 * while the bottom one is always drawn. The button fills the width with 20dp side and bottom
 * padding and 12dp top padding, shows the applyLabel string, and passes enabled and
 * onApplyBtnClick straight through.
 */
package app.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.StringsLocal
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

@Composable
fun ApplyButton(enabled: Boolean, showDivider: Boolean, onApplyBtnClick: () -> Unit) {
    val buttonModifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showDivider)
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = DefaultCache.cache.current.divider())
        PrimaryButtonWithOptions(buttonModifier, label = StringsLocal.strings.current.applyLabel, onClick = onApplyBtnClick, enabled = enabled)
        // This divider is not gated by showDivider, so it is drawn below the button in every case.
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = DefaultCache.cache.current.divider())
    }
}
