/*
 * Shows a web page that can switch to a restart prompt or fade in a PDF viewer above it. Two
 * remembered flags drive this: showError picks between the prompt and the web view, and pdfUrl
 * controls the viewer's fade.
 */
package org.koin.generated.DefaultKy

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Created once, on first read, and shared by every WebPage call.
 */
private val holder: UiRamStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    UiRamStorageProvider()
}

@Composable
fun WebPage(
    url: () -> String,
    modifier: Modifier = Modifier,
    webViewNotAllow: () -> Unit,
    closeButtonListener: () -> Unit,
    deeplinkWasRun: (String) -> Unit,
    onErrorScreen: () -> Unit,
    onRefreshErrorScreen: () -> Unit,
    onRedirectCT: () -> Unit,
    cancelSMSInput: () -> Unit
) {
    // Reading the flow with collectAsState recomposes the screen whenever partner preferences
    // change, so the theme colour follows them.
    val themeMain = ThemeColorResolver.themeColor(
        (holder as UiRamStorageImpl).partnerProperty.collectAsState().value.preferences
    )
    var showError by remember { mutableStateOf(true) }
    if (showError.not()) {
        // Runs once each time the prompt is shown.
        LaunchedEffect(Unit) {
            onErrorScreen()
        }
        RestartPromptContent.drawRestartPrompt(themeMain, closeButtonListener) {
            // The refresh callback runs before the switch back to the web view.
            onRefreshErrorScreen()
            showError = true
        }
    } else {
        // This state is dropped while the prompt shows, so the viewer starts closed again after a
        // retry.
        var pdfUrl by remember { mutableStateOf("") }
        PdfWebView(
            url,
            modifier,
            webViewNotAllow,
            closeButtonListener,
            { showError = false },
            { pdfUrl = it },
            deeplinkWasRun,
            onRedirectCT,
            cancelSMSInput
        )
        val bottomSheetAlpha: Float by animateFloatAsState(
            targetValue = if (pdfUrl.isBlank()) 0f else 1f,
            animationSpec = spring(stiffness = 50f),
            label = "WebViewPDFScreen"
        )
        // The viewer stays composed while it fades out after closing, until alpha reaches 0.
        if (bottomSheetAlpha != 0f) {
            PdfViewerScreen(
                pdfUrl,
                modifier.alpha(bottomSheetAlpha),
                onRefreshErrorScreen = { showError = false },
                closeListener = { pdfUrl = "" }
            )
        }
    }
}
