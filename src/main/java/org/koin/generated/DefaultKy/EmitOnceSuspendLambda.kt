/*
 * Emits the default AnnotationSetHolder state into the holder's flow while holding the holder's
 * lock.
 */
package org.koin.generated.DefaultKy

import model.AnnotationSetHolder

internal class EmitOnceSuspendLambda(
    private val holder: UiStateHolder,
) {
    suspend fun emitOnce() {
        val semaphore = holder.semaphore
        semaphore.lock()
        try {
            val flow = holder.flow
            val state = AnnotationSetHolder.DEFAULT
            flow.emit(state)
        } finally {
            semaphore.unlock()
        }
    }
}
