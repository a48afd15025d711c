/*
 * A no-argument action that detaches the BatchFlusher's listener by setting it to null.
 */
package org.koin.generated.DefaultKy

internal class ClearStateAction(
    private val holder: BatchFlusher,
) : Function0<Unit> {
    override fun invoke() {
        holder.listener = null
    }
}
