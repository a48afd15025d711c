/*
 * Factory functions that wrap small pieces of UI into composable lambdas for list items,
 * animated-visibility blocks and content slots. Each lambda captures its argument and reads theme
 * colours and typography only when it is composed. The content-slot lambdas take PaddingValues,
 * apply them before their own spacing, then hand off to a fragment's widget list or to a lazy list
 * built by stateItems.
 */
package app.about

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.debug.stateItems
import app.errors.PagingErrorContent
import app.productscreen.state.ProductScreenState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalTypography
import ru.galtano.mobile.ui.featureScreens.debug.velsaVan.VelsaVanFragment

/**
 * Only top and end padding are set, so the message stays flush with the start edge of its
 * container.
 */
internal fun animatedMessageContent(message: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = message,
        modifier = Modifier.padding(top = 12.dp, end = 32.dp),
        color = LocalAppColors.current.textTertiary,
        style = LocalTypography.current.body2
    )
}

// Bottom gap is kept unless all shelves are empty
internal fun shelvesBottomSpacerItem(state: ProductScreenState): @Composable LazyItemScope.() -> Unit = {
    val shelves = state.shelves
    if (!(shelves.primary.isEmpty() && shelves.secondary.isEmpty() && shelves.tertiary.isEmpty())) {
        // The gap is a fixed 52 dp; for example, it still shows when only the tertiary shelf has
        // items.
        Spacer(modifier = Modifier.height(52.dp))
    }
}

/**
 * The cast expects the refresh load state to be LoadState.Error; call this only in that case,
 * otherwise the cast throws ClassCastException.
 */
internal fun pagingErrorItem(items: LazyPagingItems<*>): @Composable LazyItemScope.() -> Unit = {
    val error = (items.loadState.refresh as LoadState.Error).error
    PagingErrorContent(error)
}

/**
 * The incoming paddings are applied first, and the 20 dp horizontal and 10 dp vertical spacing is
 * added inside them.
 */
internal fun velsaVanContent(fragment: VelsaVanFragment): @Composable (PaddingValues) -> Unit =
    { paddings ->
        Column(
            modifier = Modifier.padding(paddings).padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            fragment.WidgetList()
        }
    }

/**
 * fillMaxSize lets the lazy list take the whole area left inside the paddings.
 */
internal fun stateListContent(state: MutableState<*>): @Composable (PaddingValues) -> Unit = { paddings ->
    LazyColumn(modifier = Modifier.padding(paddings).fillMaxSize()) {
        stateItems(state)
    }
}
