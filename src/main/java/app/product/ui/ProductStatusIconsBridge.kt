@file:JvmName("ProductStatusIconsBridge")

package app.product.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Kotlin entry for the lowered ProductStatusIcons.drawStatusIcon (Java), as its Kotlin caller
 * ProductCardOtherEditions calls it: a modifier and the three status flags, in the lowered order.
 */
@Composable
fun ProductStatusIcons(
    modifier: Modifier,
    isAvailable: Boolean,
    isPreorder: Boolean,
    isOutOfStock: Boolean,
) {
    ProductStatusIcons.drawStatusIcon(modifier, isAvailable, isPreorder, isOutOfStock, currentComposer, 0)
}
