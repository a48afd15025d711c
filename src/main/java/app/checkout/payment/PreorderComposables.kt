/*
 * Builds the preorder bottom sheet. PreorderDialog hosts a modal sheet whose content slot is
 * PreorderBodySlot, which calls PreorderSheetBody, and whose bottom content is a full-width
 * button. The body shows a title, then either one PreorderProduct through ProductDetails or, when
 * no product is given, a lazy list of basket items, each drawn by PreorderListItemContent through
 * ProductCard. Both card forms share InfoRow for the image, count badge and weight, and
 * TitleAndSubtitle for the name, authors and prices.
 */
package app.checkout.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.basket.BasketItem
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.RectangleShape
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import app.ui.extensions.PriceFormatter
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors as DefaultCache
import app.ui.sizing.LocalAppTypography as LocalTypography
import ui.product.showPagination
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

/**
 * Image and quantity go to CartCountBadge. The weight integer is shown below it through
 * PriceFormatter.formatWeight, with a 4 dp gap and the tertiary text color.
 */
@Composable
fun InfoRow(imageUrl: String, quantity: Int, weight: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CartCountBadge(
            imageUrl = imageUrl,
            count = quantity
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = PriceFormatter.formatWeight(weight),
            style = LocalTypography.current.textStyleAh,
            color = DefaultCache.current.textTertiary
        )
    }
}

/**
 * Puts the info column on the left, then a 16 dp gap, then the title, authors and both prices, all
 * taken straight from the PreorderProduct fields.
 */
@Composable
fun ProductDetails(
    modifier: Modifier,
    product: PreorderProduct
) {
    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoRow(product.productImage, product.quantity, product.weight)
        Spacer(modifier = Modifier.width(16.dp))
        TitleAndSubtitle(product.title, product.authors,
            product.normalPrice, product.discountPrice)
    }
}

@Composable
fun ProductCard(
    modifier: Modifier,
    product: BasketItem
) {
    // A basket item with a null product renders nothing, because its picture and author names come
    // from that product.
    val p = product.product ?: return
    Row(
        modifier = modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoRow(
            imageUrl = p.mainPictureUrl,
            quantity = product.quantity,
            weight = product.weight
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The subtitle joins the authors' full names with joinToString's default ", " separator,
        // so two authors become one comma-separated string. The prices are the item's total and
        // discounted amounts.
        TitleAndSubtitle(
            title = product.name,
            subtitle = p.authors.joinToString { it.fullName },
            normalPrice = product.totalAmount,
            discountPrice = product.discountedAmount
        )
    }
}

/**
 * skipPartiallyExpanded is true, so the sheet opens fully expanded. Dismissing the sheet and
 * pressing the bottom button both call the same onDismissRequest, so the caller decides what
 * closing means.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreorderDialog(
    list: List<BasketItem>,
    product: PreorderProduct?,
    onDismissRequest: () -> Unit
) {
    BottomSheetHost.ModalBottomSheet(
        content = { bottomPadding -> PreorderBodySlot(list, product)(bottomPadding) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismissRequest,
        bottomContent = {
            PrimaryButtonWithOptions(
                modifier = Modifier.fillMaxWidth()
                    .background(DefaultCache.current.background, RectangleShape)
                    .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                label = AppStrings.current.actionButtonText,
                onClick = onDismissRequest
            )
        }
    )
}

/**
 * The host's bottomPadding is applied first, and the 20 dp horizontal padding is added inside it.
 */
@Composable
fun PreorderSheetBody(
    bottomPadding: PaddingValues,
    list: List<BasketItem>,
    product: PreorderProduct?
) {
    Column(
        modifier = Modifier
            .padding(bottomPadding)
            .padding(
                horizontal = 20.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = AppStrings.current.title,
            modifier = Modifier.padding(
                vertical = 15.dp
            ).fillMaxWidth(1f),
            style = LocalTypography.current.textStyleE,
            color = DefaultCache.current.textPrimary()
        )
        // A non-null product wins, and the basket list is then not shown at all.
        if (product != null) {
            ProductDetails(
                modifier = Modifier.padding(
                    vertical = 16.dp
                ),
                product = product
            )
        } else {
            LazyColumn {
                // Row content types come from ItemIndexFunction, which gives null for every index.
                // The same list is passed twice to PreorderListItemContent: once for the lookup
                // and once for the last-row check.
                items(
                    count = list.size,
                    contentType = ItemIndexFunction(list)
                ) { index ->
                    PreorderListItemContent(list, list)(this, index)
                }
            }
        }
    }
}

/**
 * The title and subtitle fill the width in primary and secondary text colors, and a 16 dp gap
 * comes before the price row.
 */
@Composable
fun TitleAndSubtitle(
    title: String,
    subtitle: String,
    normalPrice: Int,
    discountPrice: Int
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, modifier = Modifier.fillMaxWidth(1f), style = LocalTypography.current.textStyleI,
            color = DefaultCache.current.textPrimary())
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = subtitle, modifier = Modifier
                .fillMaxWidth(1f), style = LocalTypography.current.textStyleAc, color = DefaultCache.current.textSecondary()
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The normal price is the second argument, and the discount price goes in as pageNumber.
        showPagination(
            Modifier.fillMaxWidth(1f),
            normalPrice,
            pageNumber = discountPrice,
        )
    }
}
