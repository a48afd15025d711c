/*
 * Ready-state handler that first sets visibleState to true, then passes the Ready state to the
 * optional callback; with a null callback it only sets the flag.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import content.ContentLoader

internal class SetTrueThenCallback(
    private val callback: Function1<ContentLoader.State.Ready, Unit>?,
    private val visibleState: MutableState<Boolean?>,
) : Function1<ContentLoader.State.Ready, Unit> {
    override fun invoke(it: ContentLoader.State.Ready) {
        visibleState.value = true
        callback?.invoke(it)
    }
}
