package org.koin.generated.DefaultKy

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import sid.sdk.auth.R

/**
 * Stand-in for the PDF sheet WebPage opens over the sign-in page. The SDK's own page renderer
 * (WebViewScreen.kt with PdfViewModel) is another model and stays out of the build, so the document
 * is handed to an app that views it, as PdfWebView does with a PDF address. Without such an app a
 * toast is shown and [onRefreshErrorScreen] runs. The sheet then closes ([closeListener]).
 */
@Composable
fun PdfViewerScreen(
    url: String,
    modifier: Modifier = Modifier,
    onRefreshErrorScreen: () -> Unit,
    closeListener: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(url) {
        // A blank address means the sheet is closing.
        if (url.isBlank()) return@LaunchedEffect
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure {
            Toast.makeText(context, context.getString(R.string.browser_not_found), Toast.LENGTH_LONG).show()
            onRefreshErrorScreen()
        }
        closeListener()
    }
    Box(modifier)
}
