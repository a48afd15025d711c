/*
 * Shows a top bar above an embedded WebView that opens url. createOverlay builds the view once and
 * receives the shared states: the WebView holder, the title text and the finished flag. The update
 * block calls applyOverlay with url and the finished flag on each update pass. The top bar's back
 * action and the system back both step back through WebView history while it can go back, and call
 * onClose otherwise. The WebView is destroyed when this leaves composition.
 */
package org.koin.generated.DefaultKy

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Экран с верхней панелью и WebView, открывающим [url].
 * Кнопка «Назад» сначала листает историю WebView, затем вызывает [onClose].
 */
@Composable
fun ProgressOverlay(
    url: String,
    visible: Boolean = false,
    onDismiss: (String) -> Unit = {},
    onClose: () -> Unit = {}
) {
    // Stays null until something assigns the view. While it is null, back actions go straight to
    // onClose and dispose does nothing.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val isFinished = remember { mutableStateOf(false) }
    // Starts with a loading text. The top bar reads it through a lambda, so it sees the latest
    // value that createOverlay writes as title.
    val error = remember { mutableStateOf("Загрузка...") }

    Column {
        WebTopBar(
            {
                val view = webView.value
                if (view != null && view.canGoBack()) view.goBack() else onClose()
            },
            onClose,
            { error.value },
            isFinished.value
        )
        runCatching {
            AndroidView(
                factory = { context ->
                    createOverlay(
                        context = context,
                        scope = this,
                        url = url,
                        visible = visible,
                        webView = webView,
                        title = error,
                        isFinished = isFinished,
                        onDismiss = onDismiss,
                        onClose = onClose
                    )
                },
                update = { view ->
                    applyOverlay(view, url, isFinished.value)
                }
            )
        }
    }

    // Uses the same rule as the top bar's back action, so both paths behave alike.
    BackHandler {
        val view = webView.value
        if (view != null && view.canGoBack()) view.goBack() else onClose()
    }

    // The Unit key runs this effect once per composition entry, so destroy is called at most once,
    // on leave.
    DisposableEffect(Unit) {
        onDispose {
            webView.value?.destroy()
        }
    }
}
