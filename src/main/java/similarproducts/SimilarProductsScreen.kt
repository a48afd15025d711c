package similarproducts

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.layout.LayoutUtils
import app.navigation2.ScreenContentLambda
import app.navigation2.StateContentLambda
import app.product.state.AuthScreenCallbacks
import app.product.state.SimilarProductsState
import app.snackbar.SnackbarHostState
import app.theme.colors.CardComposable
import app.ui.details.ComposeHost
import app.ui.sizing.DefaultCache
import androidx.compose.runtime.Composable

@Composable
fun SimilarProductsScreen(
    state: SimilarProductsState,
    callbacks: AuthScreenCallbacks = AuthScreenCallbacks(),
    snackbarHostState: SnackbarHostState? = null
) {
    val scrollState = LayoutUtils.rememberPairState()
    // Content scrolling feeds scrollState through this connection, and the same scrollState goes
    // to the top bar, so both follow one scroll position.
    val screenModifier = Modifier.nestedScroll(scrollState.nestedScrollConnection)
    val backgroundColorSpec = DefaultCache.cache.current.background()

    // No bottom bar, FAB or snackbar host slot is used; snackbarHostState reaches only the header
    // content, and a null value is handed over as is.
    CardComposable(
            modifier = screenModifier,
            topBar = ComposeHost(
                state = state,
                scrollState = scrollState,
                callbacks = callbacks,
                messageId = 3
            ),
            bottomBar = null,
            headerContent = StateContentLambda(snackbarHostState = snackbarHostState, messageId = 3),
            fab = null,
            fabPosition = 0,
            backgroundColor = backgroundColorSpec,
            withBackgroundPadding = 0L,
            snackbarHost = null,
            mainContent = ScreenContentLambda(
                state = state,
                messageId = 3,
                callbacks = callbacks
            )
        )
}
