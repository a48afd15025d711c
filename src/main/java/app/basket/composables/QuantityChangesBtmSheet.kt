/*
 * Shows a modal bottom sheet that lists basket products whose quantities changed. Each row pairs
 * the quantity from the changes map with the product's current basket quantity. The map keys are
 * product ids, matched against the available basket states, and ProductRow draws each matched
 * entry with its image, price, title and the two quantities. The OK button first animates the
 * sheet closed and only then reports dismissal.
 */
package app.basket.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.basket2.BasketProductState
import app.ui.extensions.PriceFormatter
import app.ui.product.showTitle
import product.ui.ProductImage
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost
import app.ui.sizing.AppColors
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)

@Composable
fun QuantitiesChangedBottomSheet(
    availableProducts: List<BasketProductState>,
    expiredQuantitiesProducts: Map<Int, Int>,
    onDismissRequest: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, so hide() goes directly
    // from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The list state is shared with bottomContent, which reads it to decide whether to draw a
    // divider above the button.
    val listState = rememberLazyListState()
    BottomSheetHost.ModalBottomSheet(
        sheetState = sheetState,
        content = {
            val changedQuantities = expiredQuantitiesProducts.toList()
            LazyColumn(
                state = listState,
                contentPadding = it
            ) {
                // For the entry (42, 3), the basket state with productId 42 is looked up and shown
                // with 3 as the changed quantity. An id with no matching state renders nothing for
                // that entry.
                itemsIndexed(changedQuantities) { index, item ->
                    val basketItem = availableProducts.find { it.item.productId == item.first }
                    val addedQuantity = item.second
                    basketItem?.let {
                        ProductRow(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .fillMaxWidth(),
                            index = addedQuantity,
                            item = basketItem
                        )
                        // Dividers go only between entries. With three entries, indices 0 and 1
                        // get one and index 2 does not.
                        if (index < changedQuantities.lastIndex) {
                            HorizontalDivider(
                                color = AppColors.current.divider
                            )

                        }
                    }

                }
            }
        },
        bottomContent = { Column {
            // The divider appears only while list content remains below the visible area, which
            // separates the button from the clipped rows. Because it reads the shared list state,
            // it recomposes as scrolling changes that state.
            if (listState.canScrollForward) {
                HorizontalDivider(
                    color = AppColors.current.divider
                )
            }
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    scope.launch {
                        sheetState.hide()
                    }.invokeOnCompletion { onDismissRequest() }
                }
            ) {
                Text(
                    text = stringResource(android.R.string.ok)
                )
            }
        } },
        onDismissRequest = onDismissRequest
    )
}

/**
 * A fixed 50dp left column holds the picture with the discounted price below it. The right column
 * holds the title, the author names and the quantity line.
 */
@Composable
fun ProductRow(modifier: Modifier, index: Int, item: BasketProductState) {
    val basketItem = item.item
    Row (modifier) {
        Column(
            modifier = Modifier.width(50.dp)
        ) {
            ProductImage(
                modifier = Modifier
                    .height(58.dp)
                    .fillMaxWidth(),
                pictureResizable = basketItem.product.mainPicture,
                width = 50.dp,
                height = 58.dp,
                contentScale = ContentScale.Fit
            )
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            Text(
                text = PriceFormatter.formatPrice(basketItem.discountedAmount, 3),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.current.price,
                textAlign = TextAlign.Center,
                style = AppTypography.current.price
            )
        }
        Spacer(
            modifier = Modifier.width(12.dp)
        )
        Column {
            showTitle(
                title = basketItem.name,
                subtitle = basketItem.product.productAuthorsShortNames
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `index` carries the changed quantity handed in by the sheet, not a list
                // position. It is printed before the icon, and the current basket quantity after
                // it. Each number gets a unit word chosen by quantityUnit for that number, for
                // example "5" then "2".
                Text(
                    text = "$index ${AppStrings.current.quantityUnit(index)}"
                )
                Icon(
                    painter = painterResource(2131231083),
                    contentDescription = null
                )
                Text(
                    text = "${basketItem.quantity} ${AppStrings.current.quantityUnit(basketItem.quantity)}",
                    color = AppColors.current.text,
                    style = AppTypography.current.quantity
                )
            }
        }
    }
}
