/*
 * Provides two content lambdas of the same shape, chosen by kind. For kind 0, the receiver is
 * treated as PaddingValues, and the code lays out a header band with a title beside an image,
 * followed by a description. Any other kind ignores the receiver and emits a fixed 20 dp vertical
 * gap. The receiver is cast only in the kind 0 branch, so a non-PaddingValues argument works for
 * other kinds but throws ClassCastException for kind 0.
 */
package checkout.points.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

// kind 0: summary content padded by the given insets, any other kind: list item spacer
class PointSummaryLambda(val kind: Int) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(receiver: Any) {
        when (kind) {
            // This cast is the only use of the receiver. The result becomes the receiver of
            // SummaryContent, whose Column is padded by those insets.
            0 -> (receiver as PaddingValues).SummaryContent()
            else -> ItemSpacer()
        }
    }

    @Composable
    private fun ItemSpacer() {
        Spacer(modifier = Modifier.height(20.dp))
    }

    @Composable
    private fun PaddingValues.SummaryContent() {
        Column(
            modifier = Modifier.padding(this),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The surface background is set on the Row only, so the header band and the
            // description below carry separate colors.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = LocalAppColors.current.surface),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // fillMaxWidth(0.5f) claims half the row width for the title. The band height is
                // the larger of the title's height plus its 50 dp top and bottom padding, and the
                // image's height.
                Text(
                    text = LocalAppStrings.current.summaryTitle,
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .align(Alignment.CenterVertically)
                        .padding(start = 20.dp, top = 50.dp, end = 0.dp, bottom = 50.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.titleMedium
                )
                val painter = painterResource(id = 0x7f0802af)

                // weight(1f, fill = false) lets the image use at most the remaining width without
                // being stretched to fill it. aspectRatio keeps the drawable's proportions; for
                // example, a 300 by 200 intrinsic size gives 1.5. The offset moves the image 40 dp
                // right after layout, so it can draw past the row's end.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .aspectRatio(painter.intrinsicSize.width / painter.intrinsicSize.height)
                        .offset(x = 40.dp),
                    contentScale = ContentScale.Fit
                )
            }
            // The padding has no bottom inset, so the colored area of the description ends at its
            // last line of text.
            Text(
                text = LocalAppStrings.current.summaryDescription,
                modifier = Modifier
                    .background(color = LocalAppColors.current.surfaceVariant)
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyLarge
            )
        }
    }
}
