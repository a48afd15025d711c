/*
 * Loads the cached picture for url in a coroutine launched from application, then passes the
 * bitmap, or null, to result.
 */
package sid.sdk.init

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PictureFromCacheAction(
    private val url: String,
    private val result: (Bitmap?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        application.launch(
            block = {
                val res = loadPictureFromCache(url)
                withContext(Dispatchers.Main) {
                    result(res)
                }
            },
        )
    }
}
