/*
 * Lays out the product action controls, picking one of two layouts from verticalLayout: a single
 * full-width text button, or a row with a product state button and an icon button. Clicks go back
 * to the caller only through the two supplied callbacks.
 */
@file:JvmName("ProductButtonsKt")

package app.product.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/**
 * Actions with product (bookmark, buy)
 *
 * @param localProductState State (see docs for [LocalProductState])
 * @param onProductBtnClick Click on product concrete btn
 * @param onBookmarkBtnClick Click on bookmark btn
 */
@Composable
fun productActions(
    localProductState: LocalProductState,
    reviewsEnabled: Boolean,
    error: Boolean,
    error1: Boolean,
    verticalLayout: Boolean,
    onProductBtnClick: () -> Unit,
    onBookmarkBtnClick: () -> Unit
) {
    // In the vertical branch only error, error1 and onBookmarkBtnClick are used, so
    // localProductState, reviewsEnabled and onProductBtnClick have no effect here.
    if (verticalLayout) {
        ActionTextButton(Modifier.fillMaxWidth(), error, false, error1, onBookmarkBtnClick)
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets this button take all the row width left after the 12.dp spacer and
            // the icon button are measured.
            ProductStateButton(
                modifier = Modifier.weight(1f),
                state = localProductState,
                selected = reviewsEnabled,
                onClick = onProductBtnClick
            )
            Spacer(Modifier.width(12.dp))
            ActionIconButton(
                available = error,
                expanded = error1,
                onBookmarkBtnClick = onBookmarkBtnClick
            )
        }
    }
}
