/*
 * Renders the bottom strip of a product screen, with the price on the left and action buttons on
 * the right. drawPriceBlock draws a divider, a padded row and another divider. The row's left slot
 * depends on LocalProductState and, for WHERE_TO_BUY, on how far the retail stats have loaded.
 * drawProductActions is always appended as the row's right part. Both functions branch on the same
 * state and retail stats, so they must get the same values to agree on layout. Nothing is
 * remembered here: all data comes from parameters and the AppColors, AppTypography and AppStrings
 * composition locals.
 */
@file:JvmName("ProductButtons")

package app.product.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.product.actions.BonusSelection
import app.product.actions.RetailStatsState
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.ui.sizing.Typography
import app.ui.compose6.AnnotatedHintRow
import app.ui.extensions.PriceFormatter
import app.ui.extensions.loadingPlaceholder
import ui.product.showPagination
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/**
 * Picks the action layout from state. UNAVAILABLE always gets the full-width ActionTextButton.
 * WHERE_TO_BUY gets that button only when retail stats are null or Empty, and the two-button row
 * otherwise; a Loading state counts as present. Every other state gets the two-button row with a
 * fixed 97 dp state button. inWishlist only sets the state button's selected flag, while available
 * and expanded only reach the bookmark-side buttons.
 */
@Composable
fun drawProductActions(
    modifier: Modifier = Modifier,
    state: LocalProductState,
    retailStats: RetailStatsState?,
    inWishlist: Boolean,
    available: Boolean,
    expanded: Boolean,
    onProductBtnClick: () -> Unit,
    onBookmarkBtnClick: () -> Unit,
) {
    when (state) {
        // membership is passed as false in both branches that use the text button.
        LocalProductState.UNAVAILABLE -> ActionTextButton(
            modifier = Modifier.fillMaxWidth(),
            available = available,
            membership = false,
            expanded = expanded,
            onBookmarkBtnClick = onBookmarkBtnClick,
        )

        LocalProductState.WHERE_TO_BUY -> {
            // Without retail stats only the bookmark button is shown
            if (retailStats != null && retailStats != RetailStatsState.Empty) {
                // This row is the same as the default branch's row except for the state button's
                // width modifier.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f, fill = false) lets this button use at most the space left after
                    // the 12 dp spacer and the icon button, while still shrinking to its content,
                    // unlike the fixed 97 dp width used below.
                    ProductStateButton(
                        modifier = Modifier.Companion.weight(1f, fill = false),
                        state = state,
                        textStyle = AppTypography.current.buttonText,
                        selected = inWishlist,
                        padding = PaddingValues(10.dp, 9.dp, 10.dp, 9.dp),
                        onClick = onProductBtnClick
                    )
                    Spacer(Modifier.Companion.width(12.dp))
                    ActionIconButton(
                        available = available,
                        expanded = expanded,
                        contentPadding = PaddingValues(6.dp),
                        onBookmarkBtnClick = onBookmarkBtnClick,
                    )
                }
            } else {
                ActionTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    available = available,
                    membership = false,
                    expanded = expanded,
                    onBookmarkBtnClick = onBookmarkBtnClick,
                )
            }
        }

        else -> Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ProductStateButton(
                modifier = Modifier.Companion.width(97.dp),
                state = state,
                textStyle = AppTypography.current.buttonText,
                selected = inWishlist,
                padding = PaddingValues(10.dp, 9.dp, 10.dp, 9.dp),
                onClick = onProductBtnClick
            )
            Spacer(Modifier.Companion.width(12.dp))
            ActionIconButton(
                available = available,
                expanded = expanded,
                contentPadding = PaddingValues(6.dp),
                onBookmarkBtnClick = onBookmarkBtnClick,
            )
        }
    }
}

/**
 * The caller's modifier goes onto the inner row, not the outer Column, so the dividers stay
 * outside any padding or size the caller adds.
 */
@Composable
fun drawPriceBlock(
    modifier: Modifier = Modifier,
    titleRes: Int,
    subtitleRes: Int,
    bonuses: BonusSelection,
    localProductState: LocalProductState,
    inWishlist: Boolean,
    available: Boolean,
    expanded: Boolean,
    retailStats: RetailStatsState?,
    priceHintRes: Int ,
    onProductBtnClick: () -> Unit,
    onBookmarkBtnClick: () -> Unit,
    onPriceWithBonusesHintClick: () -> Unit,
) {
    Column {
        HorizontalDivider(color = AppColors.current.divider)
        Row(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (localProductState) {
                // No weighted child is added here, so the spacer and the actions come straight
                // after the row's start; the full-width ActionTextButton then fills what is left.
                LocalProductState.UNAVAILABLE -> {}
                LocalProductState.WHERE_TO_BUY -> when (retailStats) {
                    is RetailStatsState.Loading -> {
                        // The weighted outer Box takes the slot's free width and keeps the buttons
                        // on the right, while the 70x22 dp placeholder keeps its own size inside
                        // it.
                        Box(modifier = Modifier.weight(1f)) {
                            Box(
                                modifier = Modifier
                                    .size(70.dp, 22.dp)
                                    .padding(horizontal = 3.dp)
                                    .loadingPlaceholder()
                            )
                        }
                    }

                    is RetailStatsState.Loaded -> {
                        // toInt drops any fraction, so a minimum price that truncates to 0 is
                        // treated as no price.
                        val price = retailStats.retailStats.minRetailPrice.toInt()
                        // Если у нас нет цены, оставляем пустое место
                        if (price == 0) {
                            // A weighted Spacer stands in for the missing price text, so the
                            // buttons stay on the right.
                            Spacer(Modifier.weight(1f))
                        } else {
                            // hasDifference chooses both the text and the style. With a
                            // difference, the AppStrings price gets a prefix and is drawn bold at
                            // 20 sp. Without one, PriceFormatter.formatPrice(price, 3) is shown in
                            // body text.
                            Text(
                                text = when (retailStats.hasDifference()) {
                                    true -> "От ${AppStrings.current.formatPrice(price)}"
                                    false -> PriceFormatter.formatPrice(price, 3)
                                },
                                modifier = Modifier.weight(1f),
                                style = when (retailStats.hasDifference()) {
                                    true -> TextStyle(
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = Typography.defaultShapes,
                                        lineHeight = 28.sp,
                                    )
                                    false -> AppTypography.current.bodyText
                                },
                                color = AppColors.current.textPrimary
                            )
                        }
                    }

                    else -> {}
                }

                else -> Box(modifier = Modifier.weight(1f)) {
                    // A priceHintRes of 0 means no hint. Otherwise the hint is shifted 25 dp above
                    // the box's top and given zIndex 1, so it is drawn over its siblings and moves
                    // nothing else in the layout.
                    if (priceHintRes != 0) {
                        AnnotatedHintRow(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .offset(y = (-25).dp)
                                .zIndex(1f),
                            textRes = priceHintRes,
                            onHintClick = onPriceWithBonusesHintClick,
                        )
                    }

                    Column {
                        // titleRes and subtitleRes are passed to showPagination as currentPage and
                        // pageNumber, with title and body styles.
                        showPagination(
                            currentPage = titleRes,
                            currentStyle = AppTypography.current.titleText,
                            pageNumber = subtitleRes,
                            pageStyle = AppTypography.current.bodyText,
                        )

                        // AssumeBonusesFrom shows an upper bound. pluralBonuses picks among the
                        // three word forms given for the count, and ExactBonuses uses pluralBonus
                        // for its count.
                        if (bonuses !is BonusSelection.NoBonuses) {
                            // The else branch (NoBonuses) is never reached under the check above;
                            // BonusSelection is a plain Java class, so the when needs it.
                            Text(
                                text = when(bonuses) {
                                    is BonusSelection.AssumeBonusesFrom -> "+ до ${bonuses.bonuses} ${
                                        AppStrings.current.pluralBonuses(
                                            bonuses.bonuses,
                                            "бонусов",
                                            "бонуса",
                                            "бонусов"
                                        )
                                    }"

                                    is BonusSelection.ExactBonuses -> "+ ${bonuses.bonuses} ${AppStrings.current.pluralBonus(bonuses.bonuses)}"
                                    else -> ""
                                },
                                modifier = Modifier.padding(top = 2.dp),
                                color = AppColors.current.textPrimary,
                                style = AppTypography.current.captionText,
                            )
                        }
                    }
                }
            }

            // The 8 dp gap is drawn in every state, even UNAVAILABLE, where the left slot is
            // empty.
            Spacer(Modifier.Companion.width(8.dp))

            // Called with the default modifier, so the actions get no extra size or padding from
            // this block; their row nests inside the outer row after the spacer.
            drawProductActions(
                state = localProductState,
                retailStats = retailStats,
                inWishlist = inWishlist,
                available = available,
                expanded = expanded,
                onProductBtnClick = onProductBtnClick,
                onBookmarkBtnClick = onBookmarkBtnClick,
            )
        }
        // The closing divider matches the opening one, so the strip is framed on both edges
        // whatever the left slot shows.
        HorizontalDivider(color = AppColors.current.divider)
    }
}
