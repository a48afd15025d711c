package share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Offers the file at [uri] (a PDF) to the apps that take a shared file, through the system chooser. */
fun Fragment.shareFile(uri: Uri) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, uri)
        type = "application/pdf"
        // Lets the receiving app read a content uri it has no permission of its own for.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(sendIntent, null))
}
