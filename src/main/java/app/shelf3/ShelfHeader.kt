/*
 * Draws one product shelf: a header row with a title picked by the section's subtype and a "show
 * all" link, then a horizontally scrolling row of product cards. The link passes the whole section
 * to actions.onShowFullShelfClick. Each card is drawn by showProductCard with the same actions
 * object, so card clicks reach the same handlers.
 */
package app.shelf3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket2.ProductCardBasketState
import app.basket2.BasketShelvesActions
import app.catalog.basket.ProductSection
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
fun showShelf(
    modifier: Modifier = Modifier,
    shelf: ProductSection,
    actions: BasketShelvesActions,
) {
    // ProductSection (Java) has two subtypes: watched products, else recommendations.
    val title = when (shelf) {
        is ProductSection.WatchedSection -> LocalAppStrings.current.watchedTitle

        else -> LocalAppStrings.current.recommendationsTitle
    }
    val titleStyle = LocalAppTypography.current.titleStyle

    val titleColor = LocalAppColors.current.textPrimary

    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        ) {
            // weight(1f) gives the title all the width left after the spacer and link, so a long
            // title wraps instead of pushing the link off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = titleStyle,
                color = titleColor,
            )

            Spacer(modifier = Modifier.width(20.dp))

            // The link is offset 7dp down from the row top, and its click hands over the whole
            // shelf rather than a product.
            Text(
                modifier = Modifier
                    .padding(top = 7.dp)
                    .clickable {
                        actions.onShowFullShelfClick(shelf)
                    },
                text = LocalAppStrings.current.showAll,
                style = LocalAppTypography.current.linkStyle,
                color = LocalAppColors.current.accent,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Cards are fixed at 142dp wide and 20dp apart; the 20dp side padding matches the header
        // row, so the first card starts under the title.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Platform products are keyed by chgId and basket products by id. Compose requires
            // every key in one lazy list to be unique, so the two id spaces must not collide
            // within a shelf.
            items(shelf.products, key = { item ->
                when (item) {
                    is ProductCardBasketState.PlatformProduct -> item.product.chgId
                    is ProductCardBasketState.BasketProduct -> item.product.id
                }
            }) { product ->
                showProductCard(Modifier.width(142.dp), product, actions = actions)
            }
        }
    }
}
