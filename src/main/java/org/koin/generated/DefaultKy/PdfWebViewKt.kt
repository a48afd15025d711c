/*
 * Shows a URL in a WebView with a loading or error overlay and a top bar stacked in one Box,
 * sharing remembered state holders with helper objects. The URL keys a SavedStateHolder view
 * model, so each URL gets its own saved state. A current URL ending in .pdf is instead sent to an
 * external viewer intent and onClose is called; a failed launch shows a toast. The back press and
 * the top bar's back action both use WebViewActionRunner with the same WebView holder.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import sid.sdk.auth.R

/** Shows [url] in a WebView below a top bar; links ending in ".pdf" are handed to an external app instead. */
@Composable
fun PdfWebView(
    url: () -> String,
    modifier: Modifier = Modifier,
    onWebViewError: () -> Unit = {},
    onClose: () -> Unit = {},
    onLoadFinished: () -> Unit = {},
    onReload: (String) -> Unit = {},
    onError: (String) -> Unit = {},
    onPageFinished: () -> Unit = {},
    onDisposed: () -> Unit = {},
) {
    // The key picks the view model instance, so a different url() value yields a separate
    // SavedStateHolder.
    val viewModel = viewModel<SavedStateHolder>(key = url())
    val currentUrl = remember { mutableStateOf(url()) }
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember { mutableStateOf(false) }
    // Starts true only when the view model has no saved state, so a restored screen does not show
    // the loading overlay at first.
    val isLoading = remember { mutableStateOf(viewModel.savedState == null) }
    // Recomputed whenever currentUrl changes, so a later .pdf value also reaches the branch below.
    val isPdf = remember(currentUrl.value) { mutableStateOf(currentUrl.value.endsWith(".pdf")) }
    val lastUrl = remember { mutableStateOf(currentUrl.value) }
    val context = LocalContext.current
    // This runs in the composable body, so it repeats on any recomposition while isPdf stays true,
    // and the rest of the screen still composes after onClose.
    if (isPdf.value) {
        val uri = Uri.parse(currentUrl.value)
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            context.startActivity(intent)
        }.onFailure {
            Toast.makeText(context, context.getString(R.string.browser_not_found), Toast.LENGTH_LONG).show()
        }
        onClose()
    }
    val backAction = remember { mutableStateOf(WebViewActionRunner(onClose, webViewState)) }
    val closeAction = remember { mutableStateOf(VoidActionWrapper(onClose)) }
    Box(modifier.fillMaxSize()) {
        val statusBarTop = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
        // Taken from the status-bar inset once, on first composition. After that it changes only
        // through WeightValueUpdater.
        val topPadding = remember { mutableStateOf(statusBarTop + Dimens.size56.dp) }
        // A failure while creating the WebView is reported instead of crashing the screen.
        runCatching {
            AndroidView(
                factory = PdfWebViewFactory(
                    this, onLoadFinished, onReload, onError, onPageFinished, onDisposed, viewModel,
                    webViewState, currentUrl, isLoading, canGoBack, lastUrl, onClose, onWebViewError
                ),
                modifier = Modifier.padding(top = topPadding.value),
                update = WebViewSavedStateCheck(viewModel, lastUrl, canGoBack)
            )
        }.onFailure {
            // Only a failure thrown while AndroidView is being composed is caught here.
            onWebViewError()
        }
        C_LoadingWebViewError(isLoading.value, Modifier.padding(top = topPadding.value))
        WebViewTopBar(
            remember(canGoBack) { CanGoBackProvider(canGoBack) },
            Modifier,
            backAction.value,
            closeAction.value,
            remember(topPadding) { WeightValueUpdater(topPadding) }
        )
    }
    // Keyed on the WebView holder and onClose, so the runner is rebuilt only when one of them
    // changes.
    BackHandler(onBack = remember(webViewState, onClose) { WebViewActionRunner(onClose, webViewState) })
    // Unit as the key sets the effect up once, and its dispose step runs when this screen leaves
    // composition.
    DisposableEffect(Unit, WebViewDisposeEffect(viewModel, onDisposed, webViewState))
}
