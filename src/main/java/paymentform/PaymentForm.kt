package paymentform

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.lambdas2.PaymentWebViewClient

/**
 * Shows the bank's payment form (HTML of the card issuer's confirmation page) in a WebView.
 * PaymentWebViewClient reports the outcome: successAction on success, handler with the error code
 * on failure; the system back button calls backAction.
 */
@Composable
fun PaymentForm(
    paymentForm: String,
    backAction: () -> Unit,
    handler: (String?) -> Unit,
    successAction: () -> Unit,
) {
    BackHandler(onBack = backAction)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = PaymentWebViewClient(successAction, handler)
                settings.apply {
                    // JavaScript is enabled for this view; its results go to
                    // PaymentWebViewClient through the two callbacks.
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = false
                    builtInZoomControls = false
                    setSupportZoom(true)
                }
                // The view fills its parent container.
                layoutParams =
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                loadDataWithBaseURL(null, paymentForm, "text/html", "UTF-8", null)
            }
        }
    )
}
