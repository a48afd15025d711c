/*
 * Shows a clickable, link-styled text that flips a shared Boolean each time it is tapped, and
 * draws nothing when visible is false. OrderListContent passes its expanded state here, so a tap
 * switches the item list between one row per item and a single collapsed row.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

class StatusTextItem(
    val visible: Boolean,
    val modifier: Modifier,
    val stateValue: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (visible) {
            // clip comes before clickable, so the click indication is bounded by the small shape.
            val base = modifier.padding(top = 12.dp).clip(LocalAppShapes.current.small)
            // remember has no keys, so the toggle built on first composition is kept even if
            // a different stateValue is passed later.
            val toggle: () -> Unit = remember { { stateValue.value = !stateValue.value } }
            val m2 = base.clickable(onClick = toggle)
            // Reading the value during composition makes a flip recompose this text. While true
            // the label offers collapsing, and while false it offers showing all items.
            val useAllText = stateValue.value
            Text(
                text =
                    if (useAllText) LocalAppStrings.current.collapseItems else LocalAppStrings.current.showAllItems,
                modifier = m2,
                color = LocalAppColors.current.linkColor,
                style = LocalAppTypography.current.linkStyle,
            )
        }
    }
}
