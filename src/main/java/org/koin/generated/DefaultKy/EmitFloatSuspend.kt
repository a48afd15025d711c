/*
 * Suspending extension that forwards a float to the holder's progress emitter.
 */
package org.koin.generated.DefaultKy

suspend fun SheetStateHolder.emitFloat(value: Float) {
    progress.emit(value)
}
