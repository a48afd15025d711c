/*
 * Renders the search result screen and its empty-result views. SearchResultScreen builds a
 * Scaffold with a search nav bar, a snackbar host and a body produced by SectionRenderer kind 0.
 * That body receives the Scaffold's PaddingValues and a LazyListState remembered here.
 * ListContentBuilder later calls EmptyResult when the product list has nothing to show.
 */
package app.catalog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.searchresult.SearchResultActions
import ru.galtano.mobile.ui.composables.primitive.NavBarWithSearch
import app.searchresult.SearchResultState
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import app.ui.sizing.appDimens

/**
 * centered = true gives the image placeholder filling the available space, while false gives a
 * left-aligned title and hint; ListContentBuilder passes true together with fillParentMaxSize.
 */
@Composable
fun EmptyResult(modifier: Modifier, centered: Boolean) {
    if (centered) {
        EmptyResultPlaceholder(modifier)
    } else {
        EmptyResultMessage(modifier)
    }
}

@Composable
fun EmptyResultMessage(modifier: Modifier) {
    // The 20.dp horizontal padding is chained after the caller's modifier, so the caller's size
    // and position rules apply first.
    Column(modifier = modifier.padding(horizontal = 20.dp)) {
        Text(
            text = LocalAppStrings.current.emptyResultTitle,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.headline,
        )
        // The hint sits 8.dp under the title and uses the secondary colour and body style.
        Text(
            text = LocalAppStrings.current.emptyResultHint,
            modifier = Modifier.padding(top = 8.dp),
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.body,
        )
    }
}

@Composable
fun EmptyResultPlaceholder(modifier: Modifier) {
    // Modifier order matters: fill, then inset by 20.dp, then shift the whole centred group up by
    // 40.dp. The offset moves only the drawing and leaves the layout size unchanged, so the
    // content sits slightly above true centre.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 20.dp).offset(y = (-40).dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fills the width but its height is fixed by appDimens().emptyImageHeight, and
        // ContentScale.Fit keeps the aspect ratio inside that box. A null contentDescription makes
        // it decorative for accessibility.
        Image(
            painter = painterResource(2131231416),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(appDimens().emptyImageHeight),
            contentScale = ContentScale.Fit,
        )
        // The title sits 24.dp below the image and the caption 8.dp below the title; both are
        // centred with TextAlign.Center.
        Spacer(Modifier.height(24.dp))
        Text(
            text = LocalAppStrings.current.emptyResultImageTitle,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.title,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = LocalAppStrings.current.emptyResultImageHint,
            color = LocalAppColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption,
        )
    }
}

@Composable
fun SearchResultScreen(
    state: SearchResultState,
    actions: SearchResultActions,
    snackbarState: SnackbarHostState,
) {
    // Remembered here so scroll position survives recomposition; the same state reaches
    // SectionRenderer, the LazyColumn and productsListContent.
    val listState = rememberLazyListState()
    // The top bar shows state.query and forwards back and search clicks to actions, and snackbars
    // are shown through the passed-in snackbarState.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { NavBarWithSearch(Modifier, state.query, actions.onBackClick, actions.onSearchClick) },
        snackbarHost = { AppSnackbarHost(snackbarState) },
        containerColor = LocalAppColors.current.background,
        content = SectionRenderer(listState, state, actions, 0).content,
    )
}
