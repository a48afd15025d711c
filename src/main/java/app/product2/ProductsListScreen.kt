/*
 * Draws the product list screen according to its state. ProductSection sends Loading to a scaffold
 * with a spinner, Content to a full scaffold with the list, and Error to a retry view. Both
 * scaffolds use ProductActionsContent with kind 0 as the top bar, with actions.onBack and
 * actions.onSearch as its two actions. On the content path, AuthorItem owns the remembered list
 * state and passes it to ProductScaffoldContent, whose first list item is ProductInfoBlock.
 */
package app.product2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.otp.showErrorWithRetry
import app.productlist.ProductFilter
import app.productlist.ProductScreenActions
import app.productlist.ProductsListScreenState
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings2
import app.ui.sizing.DefaultCache
import app.snackbar.AppSnackbarHost
import app.snackbar.AppSnackbarState
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock

/**
 * Two filter types show an image-and-caption block that is full width, has 40dp of top padding and
 * is passed enabled = false. Every other filter, including null, shows a centered title and text.
 * The modifier parameter is used only in that fallback branch, so the 20dp padding passed by
 * ProductScaffoldContent does not reach the image blocks.
 */
@Composable
fun ProductInfoBlock(modifier: Modifier, filter: ProductFilter?) {
    when (filter) {
        is ProductFilter.PersonalRecommendation -> {
            ImageCaptionBlock(
                modifier = Modifier.fillMaxWidth().padding(0.dp, 40.dp, 0.dp, 0.dp),
                imageRes = 2131230961,
                title = AppStrings2.local.current.personalRecommendationTitle,
                caption = AppStrings2.local.current.personalRecommendationText,
                enabled = false
            )
        }

        is ProductFilter.WatchedProducts -> {
            ImageCaptionBlock(
                modifier = Modifier.fillMaxWidth().padding(0.dp, 40.dp, 0.dp, 0.dp),
                imageRes = 2131231416,
                title = AppStrings2.local.current.watchedTitle,
                caption = AppStrings2.local.current.watchedText,
                enabled = false
            )
        }

        else -> {
            // The title has 4dp of space above it and 8dp below. The body text uses the tertiary
            // color, and both texts are centered.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = AppStrings2.local.current.infoTitle,
                    modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                    color = DefaultCache.cache.current.primaryText,
                    textAlign = TextAlign.Center,
                    style = AppLocals.current.titleStyle
                )
                Text(
                    text = AppStrings2.local.current.infoText,
                    color = DefaultCache.cache.current.tertiaryText,
                    textAlign = TextAlign.Center,
                    style = AppLocals.current.subtitleStyle
                )
            }
        }
    }
}

/**
 * The given name is placed between two fixed sentence parts, so an empty name still shows the
 * fixed wording. The notice has 20dp side padding and a divider 16dp below the text.
 */
@Composable
fun ForeignAgentNotice(modifier: Modifier = Modifier, foreignAgent: String) {
    Column(modifier = modifier.padding(20.dp, 0.dp, 20.dp, 0.dp)) {
        Text(
            text = buildString {
                append("Настоящий материал (информацию) произвел иностранный агент ")
                append(foreignAgent)
                append(", либо материал (информация) касается деятельности данного иностранного агента")
            },
            color = DefaultCache.cache.current.primaryText,
            style = AppLocals.current.captionStyle
        )
        HorizontalDivider(modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 0.dp), color = DefaultCache.cache.current.divider)
    }
}

/**
 * snackbarHostState is used only on the Content branch. Loading shows the same back and search top
 * bar as Content, while Error uses showErrorWithRetry and gets no top bar from this function.
 */
@Composable
fun ProductSection(state: ProductsListScreenState, snackbarHostState: AppSnackbarState, actions: ProductScreenActions) {
    when (state) {
        is ProductsListScreenState.Loading -> {
            ProductActions(
                onPrimaryClick = actions.onBack,
                onSecondaryClick = actions.onSearch
            )
        }

        is ProductsListScreenState.Content -> {
            AuthorItem(state, snackbarHostState, actions)
        }

        is ProductsListScreenState.Error -> {
            // A retry triggers onMainScreenErrorRetryClick. Choosing what is shown next is left to
            // whoever updates the state.
            showErrorWithRetry(
                onRefreshClick = actions.onMainScreenErrorRetryClick,
                parsedError = state.parsedError
            )
        }
    }
}

/**
 * listState is remembered here, so the scroll position survives recompositions while the state
 * stays Content. It starts again from the top once this function leaves composition, for example
 * after a switch to Loading.
 */
@Composable
fun AuthorItem(content: ProductsListScreenState.Content, snackbarHostState: AppSnackbarState, actions: ProductScreenActions) {
    val listState = rememberLazyListState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ProductActionsContent(actions.onBack, actions.onSearch, 0),
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = DefaultCache.cache.current.surface,
        content = ProductScaffoldContent(
            listState,
            actions,
            content
        )
    )
}

/**
 * The loading scaffold shows the same kind 0 top bar but has no snackbar host. The spinner is
 * centered within the area left after the scaffold paddings.
 */
@Composable
fun ProductActions(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ProductActionsContent(onPrimaryClick, onSecondaryClick, 0),
        containerColor = DefaultCache.cache.current.surface
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
