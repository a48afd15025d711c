/*
 * Fragment helpers that start outside screens through intents: a link, a PDF viewer, this app's
 * system settings page and a text share chooser, plus registering a back-press handler. Each
 * builds its intent and starts it from the fragment, and none keeps state.
 */
@file:JvmName("IntentUtils")

package app.ui.extensions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import ru.galtano.mobile.BuildConfig
import ru.galtano.mobile.ui.base.BaseFragment

fun BaseFragment<*, *>.openUrl(url: String) {
    // Any failure to start, such as no app handling the URI, is swallowed, so the call then does
    // nothing.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, url.toUri())) }
}

fun Fragment.openPdf(uri: Uri) {
    Intent(Intent.ACTION_VIEW)
        .apply {
            // Lets the receiving viewer read a content URI it could not otherwise open.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "application/pdf")
        }
        .run {
            // Prefers an app that declares PDF support. Otherwise the lookup may be hidden by package
            // visibility, so the intent is still started and a missing handler is ignored.
            if (this.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(this)
            } else {
                runCatching { startActivity(this) }
            }
        }
}

fun Fragment.openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package URI selects this app's details page; unlike openUrl, a failure to start here
        // is not caught.
        val uri: Uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
        data = uri
        startActivity(this)
    }
}

fun Fragment.shareText(
    title: String? = null,
    text: String
) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // A null title leaves the chooser with its default heading.
    val shareIntent = Intent.createChooser(sendIntent, title)
    startActivity(shareIntent)
}

fun Fragment.addBackPressCallback(callback: OnBackPressedCallback.() -> Unit) {
    // Bound to the view lifecycle, so the callback is dropped when the view is destroyed; calling
    // without a view or attached activity throws.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackCallback(callback))
}
