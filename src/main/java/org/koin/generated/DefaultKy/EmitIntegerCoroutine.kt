/*
 * Each call emits one new random Int into the store's dragState, suspending while emit waits.
 */
package org.koin.generated.DefaultKy

import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope

public class EmitIntegerCoroutine(
  val store : ElementStore,
) {
  public suspend operator fun invoke(scope : CoroutineScope) {
    val value = Random.nextInt()
    store.dragState.emit(value)
  }
}
