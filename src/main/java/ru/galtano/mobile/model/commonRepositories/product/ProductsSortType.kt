/*
 * Lists the product sort options, each holding the text sent as its sort request value, and maps
 * each option to a localized label.
 */
package ru.galtano.mobile.model.commonRepositories.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.sizing.LocalAppStrings

enum class ProductsSortType(val requestString: String) {
    POPULAR("-popular"),
    CHEAP("price_discount"),
    COSTLY("-price_discount"),
    NEW("-novelty"),
    DISCOUNT("-discount_percent");
    companion object {
        val DEFAULT = POPULAR
    }
}

/**
 * Reads the label from LocalAppStrings, so it must run inside composition; being read-only it
 * emits no UI.
 */
@Composable @ReadOnlyComposable
fun ProductsSortType.getSortName(): String =
    when (this) {
        ProductsSortType.POPULAR -> LocalAppStrings.current.sortPopular
        ProductsSortType.CHEAP -> LocalAppStrings.current.sortCheap
        ProductsSortType.COSTLY -> LocalAppStrings.current.sortCostly
        ProductsSortType.NEW -> LocalAppStrings.current.sortNew
        ProductsSortType.DISCOUNT -> LocalAppStrings.current.sortDiscount
    }
