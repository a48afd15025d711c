/*
 * Renders a product row with a count badge over the picture, the title, the joined author names
 * and, in some cases, a pagination block. ProductItem and OrderProductItem map their two product
 * models onto ProductDetailsBlock, which holds the whole layout. The two differ in which values
 * fill each slot and in the noInfo flag.
 */
package ui.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.checkout.payment.CartCountBadge
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import product.model.ProductCatalogDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

@Suppress("LongParameterList")
@Composable
fun ProductItem(
    itemModifier: Modifier,
    product: ProductDomain,
    total: Int,
    index: Int,
    currentPage: Int
) {
    // Author names are joined with the default comma separator, the caller's total feeds the
    // badge, and noInfo is false, so pagination is always shown.
    ProductDetailsBlock(
        itemModifier,
        product.mainPictureUrl,
        product.title,
        product.authors.joinToString { mainActor -> mainActor.name },
        total,
        index,
        currentPage,
        false
    )
}

@Suppress("LongParameterList")
@Composable
fun ProductDetailsBlock(
    itemModifier: Modifier,
    mainPictureUrl: String?,
    title: String,
    authors: String,
    total: Int,
    index: Int,
    currentPage: Int,
    noInfo: Boolean
) {
    Row(
        modifier = itemModifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CartCountBadge(
            imageUrl = mainPictureUrl,
            count = total
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Weight 1 gives the text column the width left after the badge and the fixed spacers, so
        // long text ellipsizes instead of crowding the pagination.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalTypography.current.body1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = authors,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.caption
            )
        }
        Spacer(modifier = Modifier.width(20.dp))
        // Without info and with nothing to show, the pagination block is left out
        if (!noInfo || index != 0 || currentPage != 0) {
            // The index argument is passed as currentPage and currentPage as pageNumber. From
            // OrderProductItem with total 0 and currentPage 0, nothing is drawn; with total 3 it
            // is.
            showPagination(
                currentPage = index,
                pageNumber = currentPage,
                state = CityEvent.Ellipsis
            )
        }
    }
}

@Suppress("LongParameterList")
@Composable
fun OrderProductItem(
    itemModifier: Modifier,
    product: ProductCatalogDomain,
    total: Int,
    currentPage: Int
) {
    // The badge count is fixed at 1, and the order total goes into the index slot.
    ProductDetailsBlock(
        itemModifier,
        product.imageUrl,
        product.title,
        product.authors.joinToString { mainActor -> mainActor.fullName },
        1,
        total,
        currentPage,
        true
    )
}
