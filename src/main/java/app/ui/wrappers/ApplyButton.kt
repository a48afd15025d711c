/*
 * Draws an apply button for the bottom of a screen: an optional divider above, then a full-width
 * primary button with the shared apply label and a loading state, then a divider that is always
 * drawn below.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

@Composable
fun ApplyButton(enabled:Boolean, showDivider: Boolean, isLoading:Boolean, onApplyBtnClick: () -> Unit) = Column(
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top
) {
    if(showDivider) {
        Divider(
            color = LocalAppColors.current.divider,
            modifier = Modifier.fillMaxWidth()
        )
    }
    // Padding is 20dp at the start and end, 12dp above and 20dp below, so the button sits inset
    // between the full-width dividers; enabled and loading pass straight through.
    PrimaryButtonWithOptions(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
        label = LocalAppStrings.current.applyLabel,
        onClick = onApplyBtnClick,
        enabled = enabled,
        loading = isLoading
    )
    Divider(
        color = LocalAppColors.current.divider,
        modifier = Modifier.fillMaxWidth()
    )
}
