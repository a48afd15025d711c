/*
 * Wraps a Uri in a zero-argument function that builds its log message string only when invoked.
 */
package sid.sdk.init

import android.net.Uri
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class App2AppBottomSheetDialogLog(
    private val uri: Uri
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return "App2AppBottomSheetDialogFragment - uri - $uri"
    }
}
