/*
 * Draws one fixed-width card for a loyalty level. A header with the level number sits above a
 * surface-coloured column that shows the threshold amount, the cashback percentage and their
 * captions, and a small round marker appears on the bottom edge for the current level. The header,
 * the percentage and the marker share one card colour, which is the accent only for a level that
 * is available but not current. The header and the column are stacked in the same Box, so the
 * column's 48dp top padding is what keeps its content clear of the header.
 */
package app.loyalty.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.serializers.AppTheme
import app.ui.extensions.PriceFormatter.formatPrice
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import bonus.SeldeNexLevelDomain
import extensions.noRippleClickable
import app.ui.sizing.LocalAppStrings

/**
 * Секция отображения уровня в программе лояльности
 */
@Composable
fun showLevel(
    modifier: Modifier = Modifier,
    level: SeldeNexLevelDomain,
    isAvailable: Boolean,
    leftToLevel: Int,
) {
    val levelNumber = level.level
    val isCurrent = level.isCurrent
    // Each card gets the same 163dp width whatever its text.
    val width = 163.dp
    // This value sets both the Box's bottom padding and the radius of the inner dot of the
    // current-level marker.
    val currentBorder = 3.dp
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .padding(bottom = currentBorder)
            .width(width)
            .noRippleClickable(enabled = !isAvailable) {}
    ) {
        val cardColor = run {
            val pickedColor =
                AppTheme.colors.accent
            val otherColor =
                AppTheme.colors.textContrast
            // An available level that is not current gets the accent colour. The current level and
            // unavailable levels both get textContrast.
            if (
                isAvailable &&
                !isCurrent
            ) {
                pickedColor
            } else {
                otherColor
            }
        }
        val dividerColor = AppTheme.colors.divider
        // Box stacks its children from the top, so the column overlaps this header. zIndex keeps
        // the header above the column's background. drawBehind comes before padding in the chain,
        // so its size covers the padded header and the 1-pixel line lands on the header's bottom
        // edge.
        androidx.compose.material3.Text(
            text = "Уровень " + levelNumber,
            color = cardColor,
            style = AppTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                // заголовок рисуется поверх колонки с фоном
                .zIndex(1f)
                .clip(RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp))
                // 1 px line under the title
                .drawBehind { drawLine(dividerColor, Offset(0f, size.height), Offset(size.width, size.height), 1f) }
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth()
        )
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val suffix =
                when {
                    // Only level 1 with an amount still missing shows "до" and the remaining
                    // amount. For example, level 1 with leftToLevel 2000 gives "до " plus
                    // formatPrice(2000, 3). Level 1 with leftToLevel at 0 or below, and every
                    // other level, shows "от" with the level's totalToLevel.
                    levelNumber == 1 && leftToLevel > 0 -> "до " + formatPrice(leftToLevel, 3)
                    else -> "от " + formatPrice(level.totalToLevel, 3)
                }
            // The 48dp top padding leaves room for the overlapping header.
            androidx.compose.material3.Text(
                text = suffix,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 48.dp,
                    end = 16.dp
                )
            )
            androidx.compose.material3.Text(
                text = LocalAppStrings.current.levelAmountCaption,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp
                )
            )
            // cashBackPercent is appended as given, and only the "%" gets a fixed 20sp size. The
            // number itself keeps the headlineLarge style, so "5" renders as 5 followed by a 20sp
            // percent sign.
            val annotatedText = buildAnnotatedString {
                append(level.cashBackPercent)
                withStyle(SpanStyle(fontSize = 20.sp)) {
                    append("%")
                }
            }

            androidx.compose.material3.Text(
                text = annotatedText,
                color = cardColor,
                style = AppTheme.typography.headlineLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 12.dp
                )
            )
            androidx.compose.material3.Text(
                text = LocalAppStrings.current.levelPercentCaption,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 12.dp
                )
            )
            androidx.compose.foundation.layout.Spacer(
                modifier = Modifier.height(15.dp)
            )
        }
        val indicatorColor = AppTheme.colors.surface
        // The radii are converted to pixels here because the draw calls inside the Canvas take
        // pixel values.
        val innerRadius = with(LocalDensity.current) { currentBorder.toPx() }
        val outerRadius = with(LocalDensity.current) { 5.dp.toPx() }
        // The Canvas has no size, so it is a point at the bottom centre, and both circles are
        // centred on the bottom edge of the content area. A 5dp surface-coloured disc is drawn
        // first and a 3dp cardColor dot is drawn over it, which leaves a 2dp ring.
        if (isCurrent) {
            // метка текущего уровня по центру нижнего края
            androidx.compose.foundation.Canvas(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                drawCircle(color = indicatorColor, radius = outerRadius)
                drawCircle(color = cardColor, radius = innerRadius)
            }
        }
    }
}
