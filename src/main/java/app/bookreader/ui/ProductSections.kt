/*
 * Lays out a product grid block. ProductGridSection works out how many equal-width columns fit the
 * screen and passes the numbers to RowGrid, which emits rows of fixed-width boxes and calls
 * ProductGridCell for each index. An optional section header, shown only when the header title is
 * non-empty, sits between the top spacer and the grid.
 */
package app.bookreader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import pageconstructor.ConstructorPage
import pagesection.PageBlockUtils
import kotlin.math.floor

@Composable
fun RowGrid(
    modifier: Modifier,
    columns: Int,
    itemWidth: Float,
    count: Int,
    spacing: Float,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable (index: Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = horizontalAlignment,
    ) {
        // Rows are rounded up: count 7 with 3 columns gives 2 + 1 = 3 rows, and the last row holds
        // only index 6. Columns must be at least 1 because it divides count.
        val rows = count / columns + if (count.mod(columns) > 0) 1 else 0
        for (row in 0 until rows) {
            val start = row * columns
            Row(
                horizontalArrangement = Arrangement.spacedBy(spacing.dp, horizontalAlignment),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (col in 0 until columns) {
                    val index = start + col
                    // Slots past count in the final row are skipped rather than padded, so that
                    // row is shorter and is placed according to horizontalAlignment.
                    if (index < count) {
                        Box(modifier = Modifier.width(itemWidth.dp), contentAlignment = Alignment.Center) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ProductGridSection(
    modifier: Modifier = Modifier,
    state: ProductScreenState,
    page: ConstructorPage.ProductGrid,
    actions: ProductScreenActions
) {
    val themeId = page.header?.first ?: ""
    val layout = page.layout
    Column {
        Spacer(Modifier.height(PageBlockUtils.topPadding(state, page)))
        if (themeId.isNotEmpty()) {
            SectionHeader(
                title = page.header?.first ?: "",
                linkType = page.header?.second?.type,
                linkLabel = page.header?.second?.label ?: "",
                linkValue = page.header?.second?.value ?: "",
                onLinkClick = actions.onHeaderLinkClick,
            )
            Spacer(Modifier.height(20.dp))
        }
        // A zero gap falls back to 10
        val spacing = (layout.spacing.value.takeIf { it != 0 } ?: 10).toFloat()
        // Subtracts 32 dp for the 16 dp of horizontal padding on each side of the grid. For
        // example, a 392 dp screen leaves 360 dp.
        val availableWidth = LocalConfiguration.current.screenWidthDp.toFloat() - 32
        // With 360 dp available, itemWidth 100 and spacing 10, floor(360 / 110) gives 3 columns.
        var columns = floor(availableWidth / (layout.itemWidth.toFloat() + layout.spacing.value)).toInt()
        val count = page.items.size
        // Columns are capped at the item count. An empty list or a too-narrow screen yields 0,
        // which is raised to 1 so RowGrid never divides by zero.
        if (columns >= count) columns = count
        if (columns == 0) columns = 1
        // Boxes stretch to fill the width: 3 columns with spacing 10 give (360 - 20) / 3 ≈ 113.3
        // dp each, and 2 items give (360 - 10) / 2 = 175 dp.
        val itemWidth = (availableWidth - (columns - 1) * spacing) / columns
        RowGrid(
            modifier = Modifier.padding(horizontal = 16.dp),
            columns = columns,
            itemWidth = itemWidth,
            count = count,
            spacing = spacing,
            horizontalAlignment = PageBlockUtils.horizontalAlignment(layout.alignment),
        ) { index ->
            ProductGridCell(page, state, actions, index)
        }
    }
}
