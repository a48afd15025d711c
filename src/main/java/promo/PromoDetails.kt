/*
 * Renders one caption row summarising a promo card: an optional date range with a timer icon, a
 * bullet separator and a comma-joined list of channel labels. Dates show only when both are set,
 * labels come from the promo's options, and the bullet appears only between the two. When neither
 * part has content the composable emits nothing.
 */
package promo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.promo2.PromoCard
import app.promo2.Channel
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.interaction.SharedUtils

@Composable
fun PromoDetails(
    modifier: Modifier,
    promo: PromoCard
) {
    val promoTime = promo.activeFrom
    val promoActiveTill = promo.activeTo

    // UNKNOWN maps to null and is dropped here, so a promo whose only channel is UNKNOWN shows no
    // descriptor text.
    val descriptors = promo.options.mapNotNull { option ->
        when (option as Channel) {
            Channel.ONLINE ->
                LocalAppStrings.current.promoOptionFirst

            Channel.RETAIL ->
                LocalAppStrings.current.promoOptionSecond

            Channel.UNKNOWN ->
                null
        }
    }

    // A promo with only one of its two dates set counts as having no dates.
    val hasPromoTime = promoTime != null && promoActiveTill != null
    val shouldShowSeparator = hasPromoTime && descriptors.isNotEmpty()
    // Returning here emits no Row at all, so the caller's modifier, padding included, takes no
    // space.
    if (!hasPromoTime && descriptors.isEmpty()) return

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasPromoTime) {
            // Both dates are non-null inside this branch, so the empty-string fallbacks never
            // apply. The result reads like "01.03 - 15.03".
            val dateRange = promoTime?.let {
                SharedUtils.formatDateMoscow(
                    it,
                    "dd.MM"
                )
            }.orEmpty() + " - " + (promoActiveTill?.let {
                SharedUtils.formatDateMoscow(
                    date = it,
                    pattern = "dd.MM"
                )
            }.orEmpty())
            Icon(painterResource(R.drawable.timer), null, tint = LocalAppColors.current.secondaryText)
            Text(
                text = dateRange,
                modifier = Modifier.padding(start = 6.dp),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption
            )
        }
        if (shouldShowSeparator) {
            Text(
                text = "•",
                modifier = Modifier.padding(horizontal = 6.dp),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption
            )
        }

        if (descriptors.isNotEmpty()) {
            // Labels keep the order of promo.options and duplicates are not removed, so ONLINE
            // listed twice shows its label twice. The single-line limit with ellipsis truncates a
            // long list at the row's width.
            val joinedText = descriptors.joinToString(", ")
            Text(
                text = joinedText,
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
