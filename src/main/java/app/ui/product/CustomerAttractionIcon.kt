/*
 * Draws a customer-attraction icon: a 19 dp icon over a filled circle whose color comes from the
 * attraction value, with the drawable chosen per value and a shared theme tint.
 */
package app.ui.product

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.list.attractionColor
import app.ui.sizing.DefaultCache
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction

@Composable
fun Modifier.showAttractionIcon(customerAttraction: CustomerAttraction) {
    val backgroundColor = customerAttraction.attractionColor()
    // The 12 dp radius is wider than half the 19 dp size, so the circle extends past the icon
    // bounds.
    val circleRadiusPx = with(LocalDensity.current) { 12.dp.toPx() }

    // The receiver modifier is extended here, so the caller's modifiers come before the size and
    // the background circle.
    val iconModifier =
        this
            .size(19.dp)
            .drawBehind {
                drawCircle(
                    color = backgroundColor,
                    radius = circleRadiusPx,
                )
            }

    Icon(
        painter =
            painterResource(
                when (customerAttraction) {
                    // The when is used as an expression with no else, so it covers every value; a
                    // new value means adding a drawable here.
                    CustomerAttraction.LIKE -> R.drawable.ic_product_card_like_attraction
                    CustomerAttraction.DISLIKE -> R.drawable.ic_product_card_attraction
                    CustomerAttraction.NEUTRAL -> R.drawable.ic_product_card_neutral_attraction
                },
            ),
        contentDescription = null,
        modifier = iconModifier,
        tint = DefaultCache.cache.current.attractionIconTint,
    )
}
