/*
 * Watches WebView page loads for the payment result page and turns its contents into one of two
 * callbacks. When a finished URL contains the result path, the page HTML is read through
 * JavaScript and reduced to its letters to find a success or failure marker. On failure, an error
 * code is cut out of the raw HTML. Other pages, and result pages with neither marker, get the
 * default handling, and no callback fires for them.
 */
package app.ui.lambdas2

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Клиент для отслеживания результатов оплаты в WebView.
 *
 * @param onPaymentSuccess Колбек, который вызывается при успешной оплате
 * @param onPaymentFailure Колбек, который вызывается при неудачной оплате. Принимает код ошибки
 */
class PaymentWebViewClient(
    private val onPaymentSuccess: () -> Unit,
    private val onPaymentFailure: (String?) -> Unit,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // The check is contains, so the path matches anywhere in the URL, including before a query
        // string.
        if (url?.contains(MIR_PAY_CUSTOMER_RESULT_URL_SUFFIX) == true) {
            // evaluateJavascript returns the script's value as JSON text, so the HTML arrives
            // quoted and with escaped characters; the letter-only filter below is not affected by
            // this.
            view?.evaluateJavascript(
                "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();"
            ) { html ->
                handlePaymentResult(view, url, html)
            }
        } else {
            super.onPageFinished(view, url)
        }
    }

    private fun handlePaymentResult(view: WebView?, url: String?, html: String?) {
        // Keeping only letters removes quotes, colons and spaces, so "success": true becomes
        // successtrue; the true marker is tested first, so a page containing both markers counts
        // as success.
        val clearData = html?.filter { char -> char.isLetter() }
        when {
            clearData?.contains(MIR_PAY_SUCCESS_TRUE) == true -> {
                onPaymentSuccess.invoke()
            }
            clearData?.contains(MIR_PAY_SUCCESS_FALSE) == true -> {
                val errorCode = try {
                    // If "errorCode" is missing, indexOf gives -1 and substring throws; if no
                    // comma follows, substring(0, -1) throws; both cases are caught and yield
                    // null. For errorCode":"1234", the window is cut at the comma and its digits
                    // give "1234".
                    val errorCodeWindow = html?.substring(html.indexOf(MIR_PAY_ERROR_CODE))
                    val cutOffWindow = errorCodeWindow?.substring(0, errorCodeWindow.indexOf(','))
                    cutOffWindow?.filter { char -> char.isDigit() }
                } catch (_: Exception) {
                    null
                }
                onPaymentFailure.invoke(errorCode)
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    companion object {
        private val MIR_PAY_CUSTOMER_RESULT_URL_SUFFIX = "/services/sale-ps-result/"
        private val MIR_PAY_SUCCESS_TRUE = "successtrue"
        private val MIR_PAY_SUCCESS_FALSE = "successfalse"
        private val MIR_PAY_ERROR_CODE = "errorCode"
    }
}
