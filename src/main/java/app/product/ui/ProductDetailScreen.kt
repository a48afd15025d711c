/*
 * Renders a product's store-availability block in Compose: AvailabilityContent shows the selected
 * city, then chooses what goes below it from the RetailStatsState it receives. A loaded state with
 * shops gives a stock row, loading gives a shimmer placeholder, error gives a retry panel and
 * empty gives nothing. StockInfoRow and WhereToBuySection both build their sentence with
 * getAvailabilityText, which changes wording when stock exists only outside the customer's city.
 * No state is kept here: every click is passed straight to a lambda from the caller, who owns the
 * state and reloading.
 */
package app.product.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.product5.ProductRetailStats
import app.product.actions.RetailStatsState
import app.ui.extensions.PriceFormatter
import app.ui.extensions.shimmerBackground
import app.ui.sizing.AppLocals
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.CompactButton
import ru.galtano.mobile.ui.composables.primitive.LargePaddedButton

/**
 * Строка с информацией о наличии и кнопкой подсказки
 */
@Composable
fun StockInfoRow(
    modifier: Modifier = Modifier,
    state: RetailStatsState.Loaded,
    onClick: () -> Unit
) {
    // The text takes all free width through weight, so the hint icon always sits at the right
    // edge, however long the sentence is.
    Row(
        modifier = modifier
    ) {
        Text(
            text = getAvailabilityText(state),
            style = AppLocals.Typography.bodyStyle,
            color = AppLocals.AppColors.primaryText(),
            modifier = Modifier.weight(1f, true)
        )
        // The gap is 8 dp when stock is outside the customer's city and 12 dp when it is in that
        // city, following the same location test that getAvailabilityText uses to pick its
        // wording.
        Spacer(
            modifier = Modifier.width(
                if (state.retailStats.retailLocation != ProductRetailStats.RetailLocation.IN_CUSTOMER_CITY)
                    8.dp else
                    12.dp
            )
        )
        // The padding comes before clip and clickable, so the circular ripple and the touch area
        // cover only the icon, not the 2.5 dp and 1.5 dp offsets that nudge it into line with the
        // text.
        Icon(
            painter = painterResource(R.drawable.ic_question),
            contentDescription = null,
            tint = AppLocals.AppColors.iconTint(),
            modifier = Modifier
                .padding(
                    top = 2.5f.dp,
                    bottom = 1.5f.dp
                )
                .clip(CircleShape)
                .clickable { onClick() }
        )
    }
}

/**
 * Секция "Где купить" с информацией о наличии и кнопкой
 */
@Composable
fun WhereToBuySection(
    modifier: Modifier = Modifier,
    state: RetailStatsState.Loaded,
    onWhereToBuyClick: () -> Unit,
    onHintClick: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = AppLocals.AppStrings.whereToBuy,
            style = AppLocals.Typography.titleStyle,
            color = AppLocals.AppColors.primaryText(),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The 12 dp spacing separates marker, text and hint icon, so none of the three children
        // adds horizontal padding of its own.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The background comes before the padding, so the circle is drawn around the icon plus
            // its 6 dp inset.
            Icon(
                painter = painterResource(R.drawable.ic_map_marker_primary),
                contentDescription = null,
                tint = AppLocals.AppColors.markerTint(),
                modifier = Modifier
                    .background(color = AppLocals.AppColors.markerBackground(), shape = CircleShape)
                    .padding(6.dp)
            )
            // The 6 dp top padding lines the first text line up with the padded marker, and weight
            // pushes the hint icon to the end of the row.
            Text(
                text = getAvailabilityText(state),
                style = AppLocals.Typography.bodyStyle,
                color = AppLocals.AppColors.primaryText(),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .weight(1f)
            )

            // The 9 dp top offset centres the icon against the first text line, and clip comes
            // before clickable so the ripple stays round.
            Icon(
                painter = painterResource(R.drawable.ic_question),
                contentDescription = null,
                tint = AppLocals.AppColors.iconTint(),
                modifier = Modifier
                    .padding(top = 9.dp)
                    .clip(CircleShape)
                    .clickable { onHintClick() }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button passes onWhereToBuyClick on unchanged, so navigation to the store list is
        // left to the caller.
        CompactButton(
            modifier = Modifier.fillMaxWidth(),
            label = AppLocals.AppStrings.whereToBuyButton,
            onClick = onWhereToBuyClick
        )
    }
}

/**
 * Состояние ошибки для блока "Где купить"
 */
@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // The background comes before the 12 dp padding, so the rounded error box includes that
        // inset around the icon and texts.
        Row(
            modifier = Modifier
                .background(
                    color = AppLocals.AppColors.errorBackground,
                    shape = RoundedCornerShape(AppLocals.Dimens.cornerRadius)
                )
                .padding(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_warning_error),
                contentDescription = null,
                tint = AppLocals.AppColors.errorIcon(),
                modifier = Modifier.padding(vertical = 1.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Title and subtitle are stacked in their own column, so both start to the right of
            // the warning icon and its 8 dp spacer.
            Column {
                Text(
                    text = AppLocals.AppStrings.errorTitle,
                    style = AppLocals.Typography.errorTitleStyle,
                    color = AppLocals.AppColors.errorIcon()
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = AppLocals.AppStrings.errorSubtitle,
                    style = AppLocals.Typography.errorSubtitleStyle,
                    color = AppLocals.AppColors.secondaryText
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        // Retry only calls onRetryClick; the state does not change here until the caller supplies
        // a new RetailStatsState.
        LargePaddedButton(
            modifier = Modifier.fillMaxWidth(),
            label = AppLocals.AppStrings.retry,
            onClick = onRetryClick
        )
    }
}

/**
 * Выбранный город, по нажатию открывает выбор города
 */
@Composable
fun CityLabel(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // clip comes before clickable, so the ripple follows the rounded corners, and the padding
    // comes after clickable, so the vertical padding still counts as part of the touch area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(AppLocals.Dimens.cornerRadius))
            .clickable(onClick = onClick)
            .padding(top = 4.dp, bottom = 6.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The city name is cut to one line with an ellipsis, so a long name cannot push the arrow
        // onto a second line.
        Text(
            text = text,
            style = AppLocals.Typography.linkStyle,
            color = AppLocals.AppColors.accent(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = AppLocals.AppColors.accent()
        )
    }
}

/**
 * Контент блока наличия с обработкой всех состояний
 */
@Composable
fun AvailabilityContent(
    modifier: Modifier = Modifier,
    state: RetailStatsState,
    selectedCity: String,
    onTownClick: () -> Unit,
    onWhereToBuyErrorRepeatClick: () -> Unit,
    onHintClick: () -> Unit
) {
    Column(modifier=modifier) {
        CityLabel(
            text = selectedCity,
            onClick = onTownClick
        )
        // The city label is drawn before this branch, so it stays visible in every state,
        // including Empty.
        when (state) {
            is RetailStatsState.Loaded -> {
                // A loaded state with zero shops draws nothing under the label, which makes it
                // look the same as Empty.
                if (state.retailStats.retailShopCount != 0)
                    StockInfoRow(
                        state = state,
                        onClick = onHintClick
                    )
            }
            is RetailStatsState.Loading -> LoadingPlaceholder(modifier = Modifier.padding(vertical = 2.dp))
            is RetailStatsState.Error -> ErrorState(onRetryClick = onWhereToBuyErrorRepeatClick)
            is RetailStatsState.Empty -> Unit
        }
    }
}

/**
 * Two 16 dp shimmer bars, one flexible and one 70 dp wide, hold the space of the stock row while
 * the stats load.
 */
@Composable
fun LoadingPlaceholder(modifier:Modifier) {
    Row(modifier = modifier) {
        Box(modifier = Modifier.height(16.dp).weight(1f).shimmerBackground())
        Spacer(modifier = Modifier.width(12.dp))
        Box(modifier = Modifier.height(16.dp).width(70.dp).shimmerBackground())
    }
}

/**
 * Получает текст о наличии товара
 */
@Composable
fun getAvailabilityText(state: RetailStatsState.Loaded): String {
    val retailStats = state.retailStats
    val strings = AppLocals.AppStrings
    // When hasDifference is true, the price gets the prefix "от ", marking it as the lowest of
    // several prices.
    val hasDifference = state.hasDifference()
    // addValue is true for every location except IN_CUSTOMER_CITY, and it chooses the out-of-town
    // wording below.
    val addValue = retailStats.retailLocation != ProductRetailStats.RetailLocation.IN_CUSTOMER_CITY
    val minimal = retailStats.retailShopCount
    // toInt drops any fractional part, so 1299.99 becomes 1299 before it is formatted.
    val price = retailStats.minRetailPrice.toInt()
    val storeWord = strings.ru(minimal, "магазинах", "магазине", "магазинах")
    val minimalFmt = if (hasDifference) "от " else ""

    // Example: with 3 shops, a location other than IN_CUSTOMER_CITY and hasDifference true, the
    // result is the "Нет в наличии…" sentence with 3, the store word, "в других городах", then "от
    // " and the formatted price.
    return if (addValue) {
        "Нет в наличии, но есть в $minimal $storeWord в других городах, $minimalFmt${PriceFormatter.formatPrice(price, 3)}"
    } else {
        "В наличии в $minimal $storeWord, $minimalFmt${PriceFormatter.formatPrice(price, 3)}"
    }
}
