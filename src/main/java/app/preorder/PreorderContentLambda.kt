/*
 * Implements a composable function type whose argument and result are both untyped, and the
 * constructor value kind chooses which of five layouts runs on each call. Kinds 0, 1 and 3 cast
 * the argument to PaddingValues and draw a banner, a scrollable info block or a numbered
 * three-step list. Kind 2 ignores the argument and emits a fixed gap. Every other kind casts the
 * argument to a Modifier and returns it clipped and bordered. The layout kinds return Unit, so a
 * caller must know which kind it holds to use the result.
 */
package app.preorder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.ContentContainer
import app.payment.ui.StepDescription
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Composable content lambdas; [kind] selects which one is invoked.
 */
class PreorderContentLambda(
    val kind: Int
) : @Composable (Any?) -> Any {
    /**
     * No branch checks the argument's type before casting it, so passing the wrong type for the
     * chosen kind throws ClassCastException.
     */
    @Composable
    override fun invoke(
        p0: Any?
    ): Any {
        when(kind) {
            0 -> {
                val bottomPadding = p0 as PaddingValues
                val strings = LocalAppStrings.current
                val typography = LocalAppTypography.current
                val colors = LocalAppColors.current

                // The caller's padding wraps the whole column. The title row comes first, and the
                // note with its shaded background sits below it.
                Column(modifier = Modifier.padding(bottomPadding)) {
                    // Measured title height in pixels; the image height follows it
                    val titleHeight = remember { mutableIntStateOf(0) }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onGloballyPositioned comes after both paddings, so it reports the text's
                        // own height without the 50dp above and below it. weight(1f) gives the
                        // title all the width that the 146dp image leaves.
                        Text(
                            text = strings.bannerTitle,
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .padding(vertical = 50.dp)
                                .weight(1f)
                                .onGloballyPositioned { titleHeight.intValue = it.size.height },
                            color = colors.textPrimary,
                            style = typography.titleLarge
                        )
                        // The height is the measured title height plus 100dp, capped at 300dp by
                        // heightIn. A 40dp title gives 140dp, and a 220dp title would ask for
                        // 320dp but get 300dp. On the first frame the state is still 0, so the
                        // image starts at 100dp and grows once the title reports its size and
                        // triggers recomposition.
                        Image(
                            painter = painterResource(id = 2131231404),
                            contentDescription = null,
                            modifier = Modifier
                                .width(146.dp)
                                .heightIn(max = 300.dp)
                                .height(with(LocalDensity.current) { titleHeight.intValue.toDp() } + 100.dp),
                            alignment = Alignment.TopStart,
                            contentScale = ContentScale.FillHeight
                        )
                    }

                    // The padding has no bottom side, so the note's text ends flush with the
                    // bottom edge of its shaded background.
                    Text(
                        text = strings.bannerNote,
                        modifier = Modifier
                            .background(colors.surfaceSecondary, RectangleShape)
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                        color = colors.textPrimary,
                        style = typography.bodySmall
                    )
                }
            }
            1 -> {
                val p0 = p0 as PaddingValues
                val strings = LocalAppStrings.current
                val typography = LocalAppTypography.current
                val colors = LocalAppColors.current
                // The column scrolls vertically, so long info text stays reachable inside the
                // padding it was given.
                Column(
                    modifier = Modifier
                        .padding(p0)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = strings.infoTitle,
                        modifier = Modifier.padding(20.dp),
                        color = colors.textPrimary,
                        style = typography.titleMedium
                    )
                    Text(
                        text = strings.infoText,
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
                        color = colors.textPrimary,
                        style = typography.bodyMedium
                    )
                }
            }
            2 -> {
                // This kind ignores the argument entirely and only adds a fixed 20dp vertical gap.
                Spacer(modifier = Modifier.height(20.dp))
            }
            3 -> {
                val p0 = p0 as PaddingValues
                val strings = LocalAppStrings.current
                val typography = LocalAppTypography.current
                val colors = LocalAppColors.current
                Column(modifier = Modifier.padding(p0)) {
                    Text(
                        text = strings.stepsTitle,
                        modifier = Modifier
                            .padding(20.dp)
                            .fillMaxWidth(),
                        color = colors.textPrimary,
                        style = typography.titleMedium
                    )
                    Text(
                        text = strings.stepsSubtitle,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 12.dp)
                            .fillMaxWidth(),
                        color = colors.textPrimary,
                        style = typography.bodySmall
                    )

                    // Exactly three rows are emitted, and each passes 1, 2 or 3 both as the badge
                    // label and as the StepDescription argument.
                    for (number in 1..3) {
                        Row(
                            modifier = Modifier.padding(start = 26.dp, top = 16.dp, end = 20.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            val accent = colors.accent
                            // The radius is converted to pixels here, outside drawBehind, and
                            // captured by the draw lambda. A 12dp radius gives a 24dp circle
                            // whatever the text size.
                            val radius = with(LocalDensity.current) { 12.dp.toPx() }
                            // The circle is centred on the area inside the 3dp top padding.
                            // Because offset comes after drawBehind, only the digit moves up 1dp
                            // relative to the circle.
                            Text(
                                text = number.toString(),
                                modifier = Modifier
                                    .padding(top = 3.dp)
                                    .drawBehind { drawCircle(color = accent, radius = radius) }
                                    .offset(y = (-1).dp),
                                color = colors.textPrimary,
                                style = typography.labelLarge
                            )
                            Spacer(modifier = Modifier.width(16.dp))
                            ContentContainer { StepDescription(number) }
                        }
                    }

                    // This adds a trailing 12dp gap below the last step row.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            else -> {
                // This is the fallback for any kind other than 0 to 3. The argument must be a
                // Modifier, and the chained result is returned instead of Unit.
                val modifier = p0 as Modifier
                val shape = RoundedCornerShape(LocalAppDimens.current.smallCornerRadius)
                // Clipping comes before the border, so content stays inside the same rounded
                // corners that the 1dp border follows.
                return modifier
                    .clip(shape)
                    .border(
                        1.dp,
                        LocalAppColors.current.border,
                        RoundedCornerShape(LocalAppDimens.current.smallCornerRadius)
                    )
            }
        }
        // All the layout kinds share this result; only the fallback returns early with a Modifier.
        return Unit
    }
}
