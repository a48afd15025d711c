package ru.galtano.mobile.model.commonRepositories.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.sizing.LocalAppStrings

/**
 * Every sort type needs a branch here. The when has no else, so a new constant will not compile
 * until one is added.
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
