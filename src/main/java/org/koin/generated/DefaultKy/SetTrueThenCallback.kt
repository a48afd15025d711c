/*
 * Handles a successful image load by marking the image visible and then passing the success state
 * on.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class SetTrueThenCallback(
    private val callback: Function1<AsyncImagePainter.State.Success, Unit>?,
    private val visibleState: MutableState<Boolean?>,
) : Function1<AsyncImagePainter.State.Success, Unit> {
    override fun invoke(it: AsyncImagePainter.State.Success) {
        // The flag is set before the callback, so the callback already sees it as true; with a
        // null callback only the flag changes.
        visibleState.value = true
        callback?.invoke(it)
    }
}
