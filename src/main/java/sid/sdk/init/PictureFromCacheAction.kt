/*
 * Launches a coroutine whose body, IIIIIl1I1IIIIIII, receives the URL and the callback for a
 * nullable Bitmap. The coroutine context comes from I1IIIIl1III, cast to IIIIlIIIIIIIlIIIII.
 */
package sid.sdk.init

import android.graphics.Bitmap
import me.CoroutineLauncher
import org.koin.generated.DefaultKy.I1IIIIl1III
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIIlIIIII

internal class PictureFromCacheAction(
    private val url: String,
    private val result: (Bitmap?) -> Unit,
) : () -> Unit {
    /**
     * invoke returns Unit, so any result reaches the caller only through the callback.
     */
    override fun invoke() {
        CoroutineLauncher.launch(
            (I1IIIIl1III.if__2.value as IIIIlIIIIIIIlIIIII).do__2(),
            null,
            null,
            IIIIIl1I1IIIIIII(result, url, null),
            3,
        )
    }
}
