package org.koin.generated.DefaultKy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The top bar of ProgressOverlay: back, the page [title] and close; a progress line runs under it
 * until the page [isFinished].
 */
@Composable
fun WebTopBar(onBack: () -> Unit, onClose: () -> Unit, title: () -> String, isFinished: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
            }
            Text(text = title(), modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = "Закрыть")
            }
        }
        if (!isFinished) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Makes ProgressOverlay's WebView through setupWebView (a failed main page closes the screen, a
 * link with another scheme goes to [onDismiss]), keeps its loading state in [isFinished] and its
 * page title in [title], puts it in [webView] and loads [url].
 */
fun createOverlay(
    context: Context,
    scope: ColumnScope,
    url: String,
    visible: Boolean,
    webView: MutableState<WebView?>,
    title: MutableState<String>,
    isFinished: MutableState<Boolean>,
    onDismiss: (String) -> Unit,
    onClose: () -> Unit,
): View {
    val view = WebView(context)
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    setupWebView(
        view,
        onLoad = { loading -> isFinished.value = !loading },
        onError = onClose,
        deeplinkWasRun = onDismiss,
        startUpdateHost = { _, _ -> },
    )
    view.webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, newTitle: String?) {
            if (!newTitle.isNullOrBlank()) title.value = newTitle
        }
    }
    webView.value = view
    view.tag = url
    view.loadUrl(url)
    return view
}

/** Loads [url] into the overlay's WebView when it is not the address the view was last given. */
fun applyOverlay(view: View, url: String, isFinished: Boolean) {
    if (view is WebView && view.tag != url) {
        view.tag = url
        view.loadUrl(url)
    }
}
