/*
 * Renders product-card badges as Compose modifier extensions. showBadge dispatches on the badge
 * state: a discounted state shows a fixed info text, and a realization-type state shows a row with
 * type-colored text and an icon. Both badges use the small spacing for padding and the
 * bottom-start corner radius, and both show one ellipsized line in the badge style.
 */
package app.ui.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.model.commonRepositories.product.BadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState

@Composable
fun Modifier.showInfoText() {
    // The same spacing serves as the vertical padding and the bottom-start corner radius.
    val spacing = LocalAppDimens.current.spacingSmall
    // The receiver modifier is applied to the Text itself, so callers position the badge through
    // it.
    Text(
        text = LocalAppStrings.current.discountedBadgeText,
        modifier =
            this
                .background(
                    DefaultCache.cache.current.infoBadgeBackground,
                    RoundedCornerShape(bottomStart = spacing),
                ).padding(
                    horizontal = 6.dp,
                    vertical = spacing,
                ),
        color = DefaultCache.cache.current.infoBadgeText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.badgeStyle,
    )
}

@Composable
fun Modifier.showBadge(state: BadgeState) {
    // The Discounted branch passes nothing from the state, so the text is always the fixed
    // discounted string.
    when (state) {
        is BadgeState.Discounted -> showInfoText()
        is BadgeState.RealizationType -> showTypedBadge(state.type)
    }
}

@Composable
fun Modifier.showTypedBadge(badgeType: ProductBadgeState) {
    val badgeBackground = DefaultCache.cache.current.typedBadgeBackground
    val spacing = LocalAppDimens.current.spacingSmall
    // The receiver modifier carries the background on the Row, so the text and the icon share one
    // rounded background.
    Row(
        this.background(badgeBackground, RoundedCornerShape(bottomStart = spacing)),
    ) {
        // Read once so the text color and the icon tint always match.
        val badgeColor = badgeType.getBadgeColor()
        Text(
            text = badgeType.getBadgeText(),
            modifier = Modifier.padding(start = 6.dp, top = spacing, bottom = spacing, end = spacing),
            color = badgeColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.badgeStyle,
        )
        // A null contentDescription marks the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_product_card_favourite),
            contentDescription = null,
            tint = badgeColor,
        )
    }
}
