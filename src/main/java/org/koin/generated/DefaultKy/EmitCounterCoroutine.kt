/*
 * Each call emits a new random Int into the store's dragState, so collectors usually see a changed
 * value.
 */
package org.koin.generated.DefaultKy

import kotlin.random.Random

class EmitCounterCoroutine(
    private val holder: ElementStore
) {
    suspend fun emit() {
        val value = Random.nextInt()
        holder.dragState.emit(value)
    }
}
