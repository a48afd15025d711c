package ru.galtano.mobile.ui.featureScreens.basket

import androidx.compose.foundation.lazy.LazyListState
import app.navigation.BasketDestination
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only BasketDestination.basket has an effect; every other emitted destination is ignored.
 */
internal class BasketTabCollector(
    private val listState: LazyListState
) : FlowCollector<BasketDestination> {
    override suspend fun emit(value: BasketDestination) {
        // Reselecting the basket tab brings the list back to its first item
        if (value == BasketDestination.basket)
            listState.scrollToItem(0, 0)
    }
}
