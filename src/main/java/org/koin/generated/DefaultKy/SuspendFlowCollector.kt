/*
 * Polls five of a DataHasher's fields each millisecond while any of their c() checks returns true.
 * Once all are false it emits empty maps, null and a default value into its flows, calls
 * onCollectionReady and launches collectUpdates on the IO scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun EmitIntegerCoroutine(model: DataHasher) {
    // Waits until none of the sources reports pending work.
    while (
        model.bytes.c() || model.int.c() || model.instances.c() ||
        model.preferences.c() || model.objectField.c()
    ) {
        delay(1L)
    }
    // These emits run only after the loop ends, in this order, and before onCollectionReady is
    // called.
    model.list.emit(HashMap())
    model.string.emit(HashMap())
    model.stack.emit(HashMap())
    model.tree.emit(null)
    model.hashCode.emit(Kd.x_2.a)
    model.onCollectionReady()

    with(model.scopes) {
        // launch returns at once, so this function finishes without waiting for collectUpdates.
        ioScope.launch {
            model.collectUpdates()
        }
    }
}
