/*
 * Renders the city picker body of a delivery screen from a DeliveryState. CityPickerBody chooses
 * the layout for each state. Loading shows the city header over three shimmer rows. HaveData shows
 * the header and one row per delivery option, followed by an optional where-to-buy block.
 * SelectedCityHeader and LoadingPlaceholder are the shared pieces. All strings, colors, shapes and
 * text styles come from composition locals, so these functions must run inside the app's theme
 * providers.
 */
package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.core2.MoscowDate
import app.core2.CalendarUtils
import app.interaction.SharedUtils
import app.ui.extensions.PriceFormatter
import app.ui.extensions.shimmerBackground
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.DefaultPresets
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography as LocalTypography
import java.util.Calendar

/**
 * Emits a fixed title, then a clickable row with the given city text and an accent icon, then a
 * 12dp gap. It returns no wrapper, so the pieces are placed directly in the caller's Column.
 */
@Composable
internal fun SelectedCityHeader(text: String, onClick: () -> Unit) {
    Text(
        text = LocalAppStrings.current.chooseCity,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.primary(),
        style = LocalTypography.current.textStyleE,
    )
    // The clip comes before clickable, so the click ripple stays inside the preset shape. The
    // padding comes after clickable, so it is part of the touch area.
    Row(
        modifier = Modifier
            .clip(DefaultPresets.getDefaultPreset())
            .clickable(onClick = onClick)
            .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // A long city name is cut to one ellipsized line, which keeps the trailing icon on the
        // same row.
        Text(
            text = text,
            color = LocalAppColors.current.accent(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.textStyleJ
        )
        Icon(
            painter = painterResource(id = 2131231078),
            contentDescription = null,
            tint = LocalAppColors.current.accent()
        )
    }
    Spacer(
        modifier = Modifier.height(12.dp)
    )
}

/**
 * A skeleton of one delivery row: a 32dp circle, then two bars of 14dp and 12dp height, all with
 * the shimmer background.
 */
@Composable
internal fun LoadingPlaceholder() {
    Row {
        Box(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(32.dp)
                .clip(CircleShape)
                .shimmerBackground()
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The weight makes the column take the width left after the circle and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Box(
                modifier = Modifier
                    .padding(vertical = 3.dp)
                    .size(204.dp, 14.dp)
                    .clip(LocalAppShapes.current.smallShape)
                    .shimmerBackground()
            )
            Box(
                modifier = Modifier
                    .padding(vertical = 3.dp)
                    .size(68.dp, 12.dp)
                    .clip(LocalAppShapes.current.smallShape)
                    .shimmerBackground()
            )
        }
    }
}

/**
 * Shows nothing inside the Column for Empty. For HaveData with an empty list, the header is
 * dropped too, and only the where-to-buy block can appear.
 */
@Composable
internal fun CityPickerBody(
    modifier: Modifier,
    state: DeliveryState,
    selectedCity: String,
    onTownClick: () -> Unit,
    onWhereToBuyClick: () -> Unit,
    onHintClick: () -> Unit
) {
    Column(modifier = modifier) {
        when (state) {
            is DeliveryState.Loading -> {
                // The loading layout uses the same 36dp top gap and header as the data layout, so
                // the header does not move when the data arrives.
                Spacer(modifier = Modifier.height(36.dp))
                SelectedCityHeader(text = selectedCity, onClick = onTownClick)
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    (1..3).forEach { LoadingPlaceholder() }
                }
            }
            is DeliveryState.HaveData -> {
                val deliveryTypes = state.deliveryTypes
                val isEmpty = deliveryTypes.isEmpty()
                // With no delivery types there is no header and no list. The isEmpty value is used
                // again below to decide whether to draw the divider.
                if (!isEmpty) {
                    Spacer(modifier = Modifier.height(36.dp))
                    SelectedCityHeader(text = selectedCity, onClick = onTownClick)
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        for (option in deliveryTypes) {
                            Row(modifier = Modifier.fillMaxWidth()) {
                                val minCost = option.cost
                                // Icon per delivery type, in the enum's declaration order
                                val iconId = when (option.type.ordinal) {
                                    0 -> 2131231244
                                    1 -> 2131231205
                                    2 -> 2131231135
                                    3 -> 2131231209
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                Icon(
                                    painter = painterResource(id = iconId),
                                    contentDescription = null,
                                    modifier = Modifier.padding(vertical = 4.dp),
                                    tint = LocalAppColors.current.iconTint()
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Column {
                                    val date = option.date
                                    // Uses the same ordinal mapping as the icon. The title and the
                                    // icon must stay aligned with each other and with the enum
                                    // order.
                                    val typeTitle = when (option.type.ordinal) {
                                        0 -> LocalAppStrings.current.deliveryTypeTitle0
                                        1 -> LocalAppStrings.current.deliveryTypeTitle1
                                        2 -> LocalAppStrings.current.deliveryTypeTitle2
                                        3 -> LocalAppStrings.current.deliveryTypeTitle3
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // The option date and the MoscowDate.now() value are put into
                                    // Calendar instances, so CalendarUtils.isSameDay can compare
                                    // the two as calendar days.
                                    val now = MoscowDate.now()
                                    val dateCalendar = Calendar.getInstance()
                                    dateCalendar.time = date
                                    val nowCalendar = Calendar.getInstance()
                                    nowCalendar.time = now
                                    // The checks run in order: same day, then tomorrow, then the
                                    // weekday format. A date matching today gets the today label
                                    // even if isTomorrow would also accept it. Only dates that
                                    // match neither get the weekday format.
                                    val dateText = if (CalendarUtils.isSameDay(dateCalendar, nowCalendar)) {
                                        LocalAppStrings.current.today(SharedUtils.formatDateMoscow(date, "d MMMM"))
                                    } else if (date.isTomorrow()) {
                                        LocalAppStrings.current.tomorrow(SharedUtils.formatDateMoscow(date, "d MMMM"))
                                    } else {
                                        SharedUtils.formatWeekdayDate(date, true, true)
                                    }
                                    // The title and the date text are joined with one space, for
                                    // example the type title followed by the today label with its
                                    // formatted day.
                                    Text(
                                        text = "$typeTitle $dateText",
                                        color = LocalAppColors.current.primary(),
                                        style = LocalTypography.current.textStyleV
                                    )
                                    // Only a strictly positive cost shows the price-from label,
                                    // formatted by PriceFormatter with 3 as its second argument. A
                                    // cost of 0 or below shows the on-request text.
                                    val priceText = if (minCost > 0) {
                                        LocalAppStrings.current.priceFrom(PriceFormatter.formatPrice(minCost, 3))
                                    } else {
                                        LocalAppStrings.current.priceOnRequest
                                    }
                                    Text(
                                        text = priceText,
                                        color = LocalAppColors.current.secondary(),
                                        style = LocalTypography.current.textStyleC
                                    )
                                }
                            }
                        }
                    }
                }
                val whereToBuyState = state.whereToBuyState
                // The where-to-buy block appears only when the state holds one and its
                // hasDifference() returns false.
                if (whereToBuyState != null) {
                    if (!whereToBuyState.hasDifference()) {
                        // The divider separates the block from the delivery list, so it is drawn
                        // only when that list was rendered. Without a list, only the 20dp gap
                        // comes before the section.
                        if (!isEmpty) {
                            Spacer(modifier = Modifier.height(20.dp))
                            HorizontalDivider(
                                thickness = 1.dp,
                                color = LocalAppColors.current.divider()
                            )
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                        WhereToBuySection(state = whereToBuyState, onWhereToBuyClick = onWhereToBuyClick, onHintClick = onHintClick)
                    }
                }
            }
            is DeliveryState.Empty -> Unit
        }
    }
}
