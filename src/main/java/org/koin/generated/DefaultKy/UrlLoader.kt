/*
 * Routes a URL. Addresses ending in .pdf are sent to an external app through a VIEW intent, and
 * every other address is loaded in the given WebView.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.webkit.WebView
import sid.sdk.auth.R

class UrlLoader(val context: Context, val webView: WebView) : (String) -> Unit {
                    override fun invoke(newUrl: String) {
                        // The check is case-sensitive and looks only at the very end of the
                        // string. A URL ending in .PDF, or a PDF URL followed by a query such as
                        // ?v=1, therefore loads in the WebView instead.
                        if (newUrl.endsWith(".pdf")) {
                            // Открываем PDF во внешнем приложении
                            val uri = android.net.Uri.parse(newUrl)
                            // Any exception from startActivity, for example when no installed app
                            // handles the intent, is captured here instead of propagating.
                            val runCatching = runCatching {
                                context.startActivity(
                                    android.content.Intent(
                                        "android.intent.action.VIEW"
                                    ).apply { data = uri }
                                )
                            }
                            // On failure a long toast shows the browser_not_found string, and the
                            // WebView is left unchanged.
                            runCatching.onFailure {
                                android.widget.Toast.makeText(
                                    context,
                                    context.getString(R.string.browser_not_found),
                                    android.widget.Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Загружаем в WebView
                            webView.loadUrl(newUrl)
                        }
                    }
                
}
