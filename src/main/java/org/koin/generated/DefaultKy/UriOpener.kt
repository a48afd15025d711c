@file:JvmName("UriOpener")

package org.koin.generated.DefaultKy

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a link that the in-app web view does not show itself (any scheme but http and https) to
 * the app that handles it. True when the link went out that way; false for web links and when no
 * app takes it. With a request code and an activity, the app is started for a result.
 */
fun openUri(context: Context, uri: Uri, startActivityForResult: Int?): Boolean {
    val scheme = uri.scheme?.lowercase()
    if (scheme == "http" || scheme == "https") return false
    val intent = Intent(Intent.ACTION_VIEW, uri)
    return try {
        if (startActivityForResult != null && context is Activity) {
            context.startActivityForResult(intent, startActivityForResult)
        } else {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
