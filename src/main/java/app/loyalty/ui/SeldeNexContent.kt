/*
 * Renders the loyalty cashback card for a SeldeNexUiState and picks one of two layouts by the
 * current level number. At level 5 the card shows a tappable header whose triangle rotates with a
 * local expanded flag, followed by the current cashback percent and the turnover. Any other level
 * shows the current and next percent, a progress bar, the turnover and the next level's
 * totalToLevel. The same flag, together with the level, decides whether LevelsPagerContent appears
 * below the card, so the header tap and the pager's visibility stay in step.
 */
package app.loyalty.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.bonus.SeldeNexUiState
import app.serializers.AppTheme
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R

/**
 * The caller's modifier is applied only to the inner card Column. Sizing or padding passed in
 * therefore shapes the card, while the outer Column places the levels pager below it without that
 * modifier.
 */
@Composable
fun SeldeNex(
    modifier: Modifier,
    seldeNex: SeldeNexUiState,
) {
    val appStrings = LocalAppStrings.current
    val loyaltyInfo = seldeNex.loyaltyInfoDomain
    // Held with remember, so the flag survives recomposition but starts collapsed each time
    // SeldeNex enters composition. It is toggled only in the level 5 header but is read again by
    // the AnimatedVisibility at the bottom.
    var isExpanded by remember { mutableStateOf(false) }

    Column {
        Column(
            modifier = modifier.background(
                color = AppTheme.colors.cardBackground,
                shape = AppTheme.shapes.medium
            )
        ) {
            // The top level card is collapsible, the other levels always show their progress
            if (seldeNex.currentLevel.level == 5) {
                // Animates toward 0 when expanded and 180 when collapsed. A first tap turns the
                // triangle from 180 to 0 degrees and a second tap turns it back.
                val angle: Float by animateFloatAsState(
                    targetValue = if (isExpanded) 0F else 180F,
                    label = "angleAnimation"
                )
                // clickable comes before padding in the chain, so the whole padded header responds
                // to taps, not only its contents.
                Row(
                    modifier = Modifier
                        .clickable {
                            isExpanded = !isExpanded
                        }
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The color is read here during composition and captured by the drawBehind
                    // lambda, which runs in the draw phase. drawCircle with no radius or center
                    // fills a circle centered in the icon bounds, with a radius of half the icon's
                    // smaller side.
                    val iconBackground = AppTheme.colors.accentBackground
                    Icon(
                        painter = painterResource(id = R.drawable.premium),
                        contentDescription = null,
                        modifier = Modifier.drawBehind { drawCircle(color = iconBackground) },
                        tint = AppTheme.colors.accent
                    )
                    // weight(1f) gives the title the remaining width, which pushes the rotating
                    // triangle to the row's end.
                    Text(
                        text = appStrings.cashbackTitle,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                        style = AppTheme.typography.title,
                        color = AppTheme.colors.onSurface
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.triangle),
                        contentDescription = null,
                        modifier = Modifier.rotate(angle),
                        tint = AppTheme.colors.onSurface
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = AppTheme.colors.divider
                )
                Row(
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 16.dp)
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = seldeNex.currentLevel.cashBackPercent.toString() + "%",
                            style = AppTheme.typography.headline,
                            color = AppTheme.colors.onSurface
                        )
                        Text(
                            text = appStrings.levelTitle,
                            style = AppTheme.typography.caption,
                            color = AppTheme.colors.secondaryText
                        )
                    }
                    Column {
                        // A null turnover is shown as 0 rather than leaving the headline empty.
                        // align(End) right-aligns the number within a column as wide as its widest
                        // child, so it lines up with the caption's right edge.
                        Text(
                            text = PriceFormatter.formatPrice(loyaltyInfo.turnover ?: 0, 3),
                            modifier = Modifier.align(Alignment.End),
                            style = AppTheme.typography.headline,
                            color = AppTheme.colors.onSurface
                        )
                        Text(
                            text = appStrings.levelProgress,
                            style = AppTheme.typography.caption,
                            color = AppTheme.colors.secondaryText
                        )
                    }
                }
            } else {
                Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The percent span sets only the onSurface color, and the label span sets
                        // only bold weight, so the label keeps the Text's primary color. With
                        // cashBackPercent 3 this reads "3% " followed by the bold label, and the
                        // trailing space separates the two.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(color = AppTheme.colors.onSurface)) {
                                    append(seldeNex.currentLevel.cashBackPercent.toString() + "% ")
                                }
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(appStrings.levelCashbackLabel)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.title
                        )
                        // The left Text is weighted, so this lands at the row's end, placing the
                        // current and next percent at opposite sides above the progress bar.
                        Text(
                            text = seldeNex.nextLevel.cashBackPercent.toString() + "%",
                            color = AppTheme.colors.primary,
                            style = AppTheme.typography.title
                        )
                    }
                    // Progress is passed as a lambda, so the indicator reads seldeNex.progress
                    // when it draws. The indicator treats the value as a fraction between 0 and 1.
                    LinearProgressIndicator(
                        progress = { seldeNex.progress },
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .height(10.dp)
                            .fillMaxWidth(),
                        color = AppTheme.colors.progress,
                        trackColor = AppTheme.colors.progressTrack,
                        strokeCap = StrokeCap.Round,
                        gapSize = (-15).dp
                    )
                    Row(
                        modifier = Modifier.padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = PriceFormatter.formatPrice(loyaltyInfo.turnover ?: 0, 3),
                                color = AppTheme.colors.onSurface,
                                style = AppTheme.typography.title
                            )
                            Text(
                                text = appStrings.levelProgress,
                                color = AppTheme.colors.secondaryText,
                                style = AppTheme.typography.caption
                            )
                        }
                        Column {
                            // Shows nextLevel.totalToLevel with the same formatter and argument as
                            // the turnover. The accent color sets it apart from the turnover on
                            // the left.
                            Text(
                                text = PriceFormatter.formatPrice(seldeNex.nextLevel.totalToLevel, 3),
                                modifier = Modifier.align(Alignment.End),
                                color = AppTheme.colors.accent,
                                style = AppTheme.typography.title
                            )
                            // This caption is written inline and embeds nextLevel.level directly,
                            // unlike the other captions, which come from appStrings.
                            Text(
                                text = "до ${seldeNex.nextLevel.level} уровня",
                                color = AppTheme.colors.secondaryText,
                                style = AppTheme.typography.caption
                            )
                        }
                    }
                }
            }
        }
        // The pager is always visible for levels other than 5. At level 5 it is visible only while
        // isExpanded is true, so tapping the header animates the pager in and out below the card.
        AnimatedVisibility(visible = seldeNex.currentLevel.level != 5 || isExpanded) {
            LevelsPagerContent(
                modifier = Modifier.fillMaxWidth(),
                bonusLevel = seldeNex
            )
        }
    }
}
