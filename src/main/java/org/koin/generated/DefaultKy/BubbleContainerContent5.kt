/*
 * Renders a bubble banner as a column: a title row with a close cross, a horizontally scrolling
 * row of chips, and a subtitle line. Title, subtitle and cross tint are read from their
 * MutableState holders during composition, so changing any of them recomposes this content. The
 * cross and every chip send their clicks through small handler objects, which call the supplied
 * dismiss or close callback and then the optional item-click callback with the bubble.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sid.sdk.auth.R

class BubbleContainerContent5(
    private val bubble: BannerActionHandler,
    private val textColor: Long,
    private val titleColor: Long,
    private val titleState: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onItemClick: ((BannerActionHandler, Any?) -> Unit)?,
    private val tintState: MutableState<ColorFilter>,
    private val onClose: () -> Unit,
    changed: Int,
    private val subtitleState: MutableState<String>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Only chips of type ChipMediumData are shown; a null chip list becomes an empty list, so
        // the chip row then renders with no chips and no spacers.
        val chips = bubble.chips?.filterIsInstance<ChipMediumData>() ?: emptyList()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.rowPadding.dp)
        ) {
            Row(
                modifier = Modifier.padding(
                    start =Dimens.horizontalPadding.dp,
                    end = Dimens.verticalPadding.dp
                )
            ) {
                // With fill set to true, the title takes all the row width left over after the
                // fixed-width cross box.
                ShadowText(
                    text = titleState.value,
                    modifier = Modifier.weight(1f,true),
                    color = titleColor
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .width(Dimens.iconSpacing.dp)
                        .composed { clickable(onClick = BubbleDismissAction(onDismiss, onItemClick, bubble)) }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_sid_cross_without_curve),
                        contentDescription = "",
                        modifier = Modifier.size(size = Dimens.iconSize.dp).align(Alignment.CenterEnd),colorFilter =tintState.value
                    )
                }
            }

            Row(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(vertical = Dimens.rowPadding.dp)
                .horizontalScroll(rememberScrollState())
            ) {
                // Chips get an outer gap at both ends and a smaller gap between each other.
                for (item in chips) {
                    // Spacers are chosen by equality with the first and last chip: three chips
                    // give outer gap, chip, textSpacing, chip, textSpacing, chip, outer gap, while
                    // a single chip gets both outer gaps and no inner gap.
                    if (item == chips.first()) {
                        Spacer(modifier = Modifier.width(Dimens.horizontalPadding.dp))
                    }
                    // The handler does not depend on the chip, so every chip gets one built from
                    // the same three values, and it is rebuilt only when one of them changes.
                    val chipAction = remember(onClose, onItemClick, bubble) {
                        AdHideChipHandler(onClose, onItemClick, bubble)
                    }
                    NestedContentRenderer(
                        item,
                        action = chipAction
                    )
                    if (item != chips.last()) {
                        Spacer(modifier = Modifier.size(Dimens.textSpacing.dp))
                    }
                    if (item == chips.last()) {
                        Spacer(modifier = Modifier.width(Dimens.horizontalPadding.dp))
                    }
                }
            }

            MutedStyledText(
                text = subtitleState.value,
                modifier = Modifier.padding(
                    start = Dimens.horizontalPadding.dp,
                    end = Dimens.verticalPadding.dp
                ),
                color = textColor
            )
        }
    }
}
