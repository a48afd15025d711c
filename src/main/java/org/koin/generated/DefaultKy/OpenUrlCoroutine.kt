/*
 * Opens a Uri with an ACTION_VIEW intent, shows a long toast if building or starting the intent
 * throws, and then calls onFallback.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import sid.sdk.auth.R

class OpenUrlCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val onFallback: () -> Unit
) {
    suspend fun openUrl() {
        runCatching {
            val customTabsIntent = Intent(Intent.ACTION_VIEW)
            
            customTabsIntent.setData(uri)
            context.startActivity(customTabsIntent)
        }.onFailure {
            val msg = context.getString(R.string.browser_or_webview_not_found)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
        // Runs in both cases, after a successful launch as well as after the toast.
        onFallback()
    }
}
