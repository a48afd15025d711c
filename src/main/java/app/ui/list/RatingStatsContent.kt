/*
 * Lays out the scrolling body of the rating sheet. For each RatingStatType, in declaration order,
 * it draws a label-and-count row and beneath it a rounded bar. Each bar's fill is that type's vote
 * count divided by maxCount. The caller owns the scroll state and must pass a maxCount of at least
 * 1.
 */
package app.ui.list

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import product.model.ProductDetailDomain.VotesDetailed
import app.ui.sizing.SkClr

/**
 * Holds the inputs so the sheet can render this as content by calling invoke with its padding.
 */
class RatingStatsContent(
    private val scrollState: ScrollState,
    private val stats: VotesDetailed,
    private val maxCount: Int
) {

    /**
     * Sheet insets apply outside the scroll area, and the 20dp side margin applies inside it, so
     * the margin scrolls along with the rows.
     */
    @Composable
    operator fun invoke(it: PaddingValues) = Column(
        modifier = Modifier
            .padding(it)
            .verticalScroll(scrollState)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        RatingStatType.entries.forEachIndexed { index, type ->
            Spacer(modifier = Modifier.height(24.dp))
            // Picks the count shown as text; middle holds the neutral votes.
            val number = when (type) {
                RatingStatType.POSITIVE -> stats.positive
                RatingStatType.NEUTRAL -> stats.middle
                RatingStatType.NEGATIVE -> stats.negative
            }
            ratingStatRow(
                type = type,
                count = number
            )

            // The progress lambda gives the fraction of all votes; for example, 30 positive of a
            // total of 40 gives 0.75. The round caps, the CircleShape track background and an
            // empty drawStopIndicator give a plain pill-shaped bar with no end dot.
            LinearProgressIndicator(
                progress = {
                    when (type) {
                        RatingStatType.POSITIVE -> stats.positive
                        RatingStatType.NEUTRAL -> stats.middle
                        RatingStatType.NEGATIVE -> stats.negative
                    }.toFloat() / maxCount
                },
                modifier = Modifier
                    .padding(top = 6.dp)
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(color = SkClr.track, shape = CircleShape),
                color = when (type) {
                    RatingStatType.POSITIVE -> SkClr.positive
                    RatingStatType.NEUTRAL -> SkClr.neutral
                    RatingStatType.NEGATIVE -> SkClr.negative
                },
                trackColor = SkClr.track,
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )

            // RatingStatType has exactly the three entries matched above, so index 2 is the last
            // one and adds 24dp below the final bar.
            if (index == 2) Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
