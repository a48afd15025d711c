/*
 * Suspending extension that forwards any list to the holder's selectedItem emitter.
 */
package org.koin.generated.DefaultKy

suspend fun SheetStateHolder.emitList(items: List<*>) {
    selectedItem.emit(items)
}
