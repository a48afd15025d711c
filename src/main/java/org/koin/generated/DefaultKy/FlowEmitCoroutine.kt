/*
 * Emits null into the store's dragState while holding the store's lock.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.withLock

public suspend fun FlowEmitCoroutine(
  webAuthStore: ElementStore,
) {
  webAuthStore.lock.withLock {
    webAuthStore.dragState.emit(null)
  }
}
