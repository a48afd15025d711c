/*
 * Builds a lazy-list row renderer that takes the entry at the given index of the content's
 * checkedValues and draws it as a switch row with a divider below. Tapping the row passes that
 * same entry to onClick.
 */
package app.cysatec.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.filter.ContentState
import app.filter2.BooleanFilterValue
import androidx.compose.material3.HorizontalDivider
import app.ui.controls.LabeledSwitchRow
import app.ui.sizing.LocalAppColors

fun preorderItemClickRenderer(
    item: ContentState.Content,
    onClick: (BooleanFilterValue) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val value = item.checkedValues[index]

    Column(Modifier.animateItem()) {
        // The click lambda is remembered for each onClick and value pair, so recompositions reuse
        // it until either one changes. The row stays clickable whatever value.active is.
        val modifier = Modifier
            .clickable(onClick = remember(onClick, value) { { onClick(value) } })
            .padding(start = 20.dp)

        LabeledSwitchRow(modifier, value.name, value.active, value.checked)

        HorizontalDivider(
            color = LocalAppColors.current.divider,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        )
    }
}
