/*
 * Draws small count badges and a label row. __countLabel and __annotatedCountLabel both render an
 * inverted pill: text in the background color over a rounded textPrimary shape, with corner radius
 * and side padding taken from spacingXs. The annotated version adds the amount label before the
 * number and bolds only the number. __weightedLabelRow pairs the amount label with a __countLabel
 * held at the row's end. Each number is formatted through PriceFormatter.formatPrice with the same
 * second argument.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.extensions.PriceFormatter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
internal fun __countLabel(modifier: Modifier, count: Int) {
    val badgeColor = LocalAppColors.current.textPrimary
    val spacing = LocalAppDimens.current.spacingXs
    // The caller's modifier comes before background, so any padding it carries stays outside the
    // colored shape. The spacingXs padding that follows sits inside the shape.
    Text(
        text = PriceFormatter.formatPrice(count, 3),
        modifier = modifier
            .background(badgeColor, RoundedCornerShape(spacing))
            .padding(horizontal = spacing),
        color = LocalAppColors.current.background,
        style = LocalTypography.current.badgeStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    )
}

@Composable
internal fun __annotatedCountLabel(modifier: Modifier, count: Int) {
    // Only the formatted count gets the bold span. The label and the separating space keep the
    // plain annotatedBadgeStyle.
    val annotatedText = buildAnnotatedString {
        append(LocalAppStrings.current.amountLabel)
        append(" ")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(PriceFormatter.formatPrice(count, 3))
        }
    }
    val badgeColor = LocalAppColors.current.textPrimary
    val spacing = LocalAppDimens.current.spacingXs
    Text(
        text = annotatedText,
        modifier = modifier
            .background(badgeColor, RoundedCornerShape(spacing))
            .padding(horizontal = spacing),
        color = LocalAppColors.current.background,
        style = LocalTypography.current.annotatedBadgeStyle
    )
}

@Composable
internal fun __weightedLabelRow(modifier: Modifier, count: Int) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the label all the width the badge leaves over, so the badge always ends
        // at the row's right edge.
        Text(
            text = LocalAppStrings.current.amountLabel,
            modifier = Modifier.weight(1.0f),
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.labelStyle
        )
        // These paddings add up to 16dp before the badge and 4dp after it, all outside its
        // background, because __countLabel applies them before drawing the shape.
        __countLabel(
            Modifier.padding(start = 12.dp).padding(horizontal = 4.dp),
            count
        )
    }
}
