/*
 * Lays out a full-size box with a WebView built by createWebPageView, an error layer and a
 * toolbar. Over the box, a message is animated in while title is not blank. The page state is
 * created here and handed to the factory: last URL, title, error, loading and error flags. The
 * view model receives each view update and, on disposal, a release call with the current error.
 * The toolbar reports its height, which sets the top padding of the WebView and the error layer.
 */
package org.koin.generated.DefaultKy

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Страница с WebView, панелью сверху и всплывающим сообщением,
 * которое показывается, пока заголовок не пустой.
 */
@Composable
fun WebPage(
    url: () -> String,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit = {},
    onNavigate: () -> Unit = {},
    onInit: () -> Unit = {},
    onUrlChanged: (String) -> Unit = {},
    onDismiss: (String) -> Unit = {},
    onConfirm: () -> Unit = {},
    onReload: () -> Unit = {}
) {
    // Keying by url() gives each distinct URL its own holder instance in the current ViewModel
    // store.
    val vm: WebViewStateHolder = viewModel(key = url())

    // url() is read only on first composition. A later change of url does not reach lastUrl
    // through this line.
    val lastUrl = remember { mutableStateOf(url()) }
    val title = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    // The page starts in the error state when the view model has no saved state.
    val isError = remember { mutableStateOf(vm.state == null) }

    Box(modifier.fillMaxSize()) {
        // Starts at BubbleDimens.topPadding until the toolbar reports its real height through the
        // last callback below.
        val headerHeight = remember { mutableStateOf(BubbleDimens.topPadding) }
        // update runs after the factory and again when lastUrl or isLoading changes, passing both
        // to vm.onUpdate.
        AndroidView(
            factory = { ctx ->
                createWebPageView(
                    context = ctx,
                    scope = this,
                    viewModel = vm,
                    lastUrl = lastUrl,
                    title = title,
                    error = error,
                    isLoading = isLoading,
                    isError = isError,
                    onInit = onInit,
                    onUrlChanged = onUrlChanged,
                    onDismiss = onDismiss,
                    onConfirm = onConfirm,
                    onReload = onReload,
                    onNavigate = onNavigate,
                    onBackPressed = onBackPressed
                )
            },
            modifier = Modifier.padding(top = headerHeight.value),
            update = { view ->
                vm.onUpdate(view, lastUrl.value, isLoading.value)
            }
        )
        // Drawn after the WebView in the same Box, so it lies on top of it with the same top
        // padding.
        LoadingWebViewError(
            isError = isError.value,
            modifier = Modifier.padding(top = headerHeight.value)
        )
        // The first action clears the loading flag. The third clears the error and calls
        // onNavigate, the same steps as system back.
        WebPageToolbar(
            {
                isLoading.value = false
            },
            Modifier,
            {
                error.value = null
                onNavigate()
            },
            onNavigate,
            { headerHeight.value = it }
        )
    }

    // Placed outside the Box. It gets the caller's modifier, which the Box also uses.
    AnimatedVisibility(
        visible = !title.value.isBlank(),
        enter = PageTransitions.enter,
        exit = PageTransitions.exit
    ) {
        WebPageMessage(title.value, modifier, onBackPressed, onReload)
    }

    // Clears the error first, so onNavigate runs with no error pending.
    BackHandler {
        error.value = null
        onNavigate()
    }

    DisposableEffect(Unit) {
        onDispose {
            // Passes the error value held at disposal time, which is null after any back or
            // toolbar navigation.
            vm.release(error.value)
        }
    }
}
