/*
 * Shows a modal bottom sheet that explains a seven-point or eight-point rating scale, chosen by
 * isEightPointScale. The sheet opens fully expanded and scrolls vertically. Below the title it
 * lists one row per point: the number drawn over a circle in the outline color, then a selectable
 * label from scaleRowLabel. Only the seven-point variant adds a selectable hint under its title.
 * The drag-handle slot holds DialogCloseButton, which is given onDismissRequest. The same callback
 * is also passed as the sheet's own dismiss handler.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppStrings
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost

@Composable
fun RatingDialog(
    isEightPointScale: Boolean,
    onDismissRequest: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // halfway.
    BottomSheetHost.ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        content = { bottomPadding ->
            Column(
                modifier = Modifier
                    .padding(bottomPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (!isEightPointScale) {
                    Text(
                        text = LocalAppStrings.current.sevenPointScaleTitle,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                        color = DefaultCache.cache.current.textPrimary(),
                        style = LocalAppTypography.current.titleStyle
                    )
                    // SelectionContainer lets the user select and copy the hint text.
                    SelectionContainer {
                        Text(
                            text = LocalAppStrings.current.sevenPointScaleHint,
                            modifier = Modifier.padding(horizontal = 20.dp),
                            color = DefaultCache.cache.current.textPrimary(),
                        )
                    }
                } else {
                    Text(
                        text = LocalAppStrings.current.eightPointScaleTitle,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                        color = DefaultCache.cache.current.textPrimary(),
                        style = LocalAppTypography.current.titleStyle
                    )
                }

                // The upper bound must match the list sizes in scaleRowLabel, 8 or 7, because each
                // label is looked up at index i - 1.
                val range = if (isEightPointScale) 1..8 else 1..7

                for (i in range) {
                    Row(
                        modifier = Modifier.padding(start = 26.dp, top = if (i == 1) 4.dp else 16.dp, end = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        val accentColor = DefaultCache.cache.current.outline()
                        // Converted with the composition's density before drawing, so 12 dp
                        // becomes 36 px at density 3.
                        val radiusPx = with(LocalDensity.current) { 12.dp.toPx() }

                        Text(
                            text = i.toString(),
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .drawBehind {
                                    // drawBehind paints before the text, so the circle lies under
                                    // the digit. It is centred on the area inside the 3 dp top
                                    // padding, while offset then lifts the digit 1 dp within that
                                    // area.
                                    drawCircle(color = accentColor, radius = radiusPx)
                                }
                                .offset(y = (-1).dp),
                            color = DefaultCache.cache.current.textPrimary(),
                            style = LocalAppTypography.current.numberStyle
                        )

                        Spacer(modifier = Modifier.width(16.dp))

                        SelectionContainer {
                            // The row's label (TabTitleText, lowered Java that does not compile, read these strings).
                            Text(
                                text = scaleRowLabel(i, isEightPointScale),
                                color = DefaultCache.cache.current.textPrimary(),
                            )
                        }
                    }
                }

                // Leaves a gap below the last row.
                Spacer(modifier = Modifier.height(8.dp))
            }
        },
        dragHandle = { DialogCloseButton(onDismissRequest) },
        onDismissRequest = onDismissRequest
    )
}

/** The label of row [i] of the rating scale: the eight-point scale's own texts, else the seven-point ones. */
private fun scaleRowLabel(i: Int, isEightPointScale: Boolean): String = with(AppStrings) {
    // Indexes are 1-based to match the dialog's loop. Any i outside 1..8, or 1..7 for the
    // seven-point scale, throws IndexOutOfBoundsException.
    if (isEightPointScale) {
        listOf(tab1SelectedTitle, tab2SelectedTitle, tab3SelectedTitle, tab4SelectedTitle,
            tab5SelectedTitle, tab6SelectedTitle, tab7SelectedTitle, tab8SelectedTitle)[i - 1]
    } else {
        listOf(tab1Title, tab2Title, tab3Title, tab4Title, tab5Title, tab6Title, tab7Title)[i - 1]
    }
}
