/*
 * Builds a lazy-list row renderer for the entry at the given index of the content's values list.
 * It draws the entry as a switch row with its name, active and checked flags, and adds a divider
 * below. A tap passes the entry to onClick.
 */
package app.cysatec.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.ContentState
import app.filter2.BooleanFilterValue
import androidx.compose.material3.HorizontalDivider
import app.ui.controls.LabeledSwitchRow
import app.ui.extensions.clickableWithInteraction
import app.ui.sizing.LocalAppColors

fun preorderItemRenderer(
    item: ContentState.Content,
    onClick: (BooleanFilterValue) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val value = item.values[index]

    Column(Modifier.animateItem()) {
        // The click handler is passed together with value.active and is created anew on each
        // composition, not remembered.
        val modifier = Modifier
            .clickableWithInteraction(value.active) { onClick(value) }
            .padding(start = 20.dp)

        LabeledSwitchRow(modifier, value.name, value.active, value.checked)

        HorizontalDivider(
            color = LocalAppColors.current.divider,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        )
    }
}
