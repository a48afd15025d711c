/*
 * Draws the screen from a ProductViewState and hands user gestures to the EventPageActions
 * callbacks, keeping no state of its own besides the toolbar scroll behavior. The top bar takes
 * its title only from the Content state, so it shows no title while loading or on error. The body
 * switches on the state type. Content builds a lazy list of header items followed by one item per
 * product. The sign-in sheet is composed inside that same branch.
 */
package app.event.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.certificate.ui.ErrorState
import app.eventpage.EventPageActions
import app.eventpage.ProductViewState
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.buttons.TopBarWithBackButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import coil.compose.AsyncImage
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ui.product2.ProductCard

/**
 * The event page (EventPageFragment; FilterSectionContent's last variant calls it too): a bar with back, then a
 * spinner, the error with retry, or the event: picture, title, date, place, share / online buttons, the description
 * (its links go to onLinkClick) and the products it features; the sign-in sheet shows while noAuthType is set.
 * The product cards report (product, position, event title).
 */
@Composable
internal fun ProductTopBar(
    state: ProductViewState,
    snackbarHost: SnackbarHostState,
    actions: EventPageActions,
) {
    // Created here and handed only to the top bar.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    Scaffold(
        topBar = {
            TopBarWithBackButton(
                modifier = Modifier,
                scrollBehavior = scrollBehavior,
                title = (state as? ProductViewState.Content)?.event?.title,
                onBackClick = actions.onBackClick,
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHost) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        val modifier = Modifier.fillMaxSize().padding(padding)
        // Loading and Error each fill the padded area on their own; only Content carries event
        // data. Error's retry goes to onRefreshClick.
        when (state) {
            is ProductViewState.Loading -> LoadingSpinner(modifier)
            is ProductViewState.Error -> ErrorState(modifier, actions.onRefreshClick)
            is ProductViewState.Content -> {
                val event = state.event
                val colors = LocalAppColors.current
                val typography = LocalAppTypography.current
                val strings = LocalAppStrings.current
                // This padding applies to the whole list, so the full-width picture also sits
                // inside the 20dp side margins.
                LazyColumn(modifier, contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)) {
                    item {
                        // The detail picture is preferred, and the preview picture is used when it
                        // is null; if both are null the model is null.
                        AsyncImage(
                            model = event.detailPicture ?: event.previewPicture,
                            contentDescription = event.title,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    item {
                        Column(Modifier.padding(top = 16.dp)) {
                            Text(event.title, style = typography.title, color = colors.textPrimary)
                            Text(event.getDateLabel(), style = typography.body, color = colors.textPrimary)
                            // The subtitle line is added only when the subtitle is non-null; an
                            // empty subtitle still produces an empty Text.
                            event.subtitle?.let { Text(it, style = typography.body2, color = colors.textSecondary) }
                            Row {
                                TextButton(onClick = { actions.onShareClick(event) }) { Text(strings.shareButtonText) }
                                // Share is always offered, while the watch-online button appears
                                // only for online events.
                                if (event.isOnline) {
                                    TextButton(onClick = actions.onWatchOnlineClick) { Text(strings.labelOnline) }
                                }
                            }
                        }
                    }
                    // A null or empty description adds no list item at all, rather than an empty
                    // text row.
                    event.description?.takeIf { it.isNotEmpty() }?.let { description ->
                        item {
                            // fromHtml turns the markup into styled text. Only URL link
                            // annotations reach onLinkClick; other annotation kinds are ignored.
                            Text(
                                AnnotatedString.fromHtml(description, linkInteractionListener = { link ->
                                    (link as? LinkAnnotation.Url)?.let { actions.onLinkClick(it.url) }
                                }),
                                style = typography.body,
                                color = colors.textPrimary,
                            )
                        }
                    }
                    // The index sent with each product is its 0-based position in event.products,
                    // so the third card reports 2 along with the event title.
                    itemsIndexed(event.products) { index, product ->
                        Spacer(Modifier.height(16.dp))
                        // ProductCard: the whole card calls onFavorite (open), its bookmark onClick, its button onBuy.
                        ProductCard(
                            product = product,
                            onFavorite = { actions.onProductBookmarksClick(it, index, event.title) },
                            onBuy = { actions.onProductActionClick(it, index, event.title) },
                            onClick = { actions.onProductClick(it, index, event.title) },
                        )
                    }
                }
                // The sheet lives inside the Content branch, so it is only composed while content
                // is shown and vanishes if the state turns to Loading or Error.
                state.noAuthType?.let {
                    AuthDialogForType(type = it, onAuthBtnClick = actions.onGoToAuth, onDismissRequest = actions.onNoAuthBtmSheetDismiss)
                }
            }
        }
    }
}
