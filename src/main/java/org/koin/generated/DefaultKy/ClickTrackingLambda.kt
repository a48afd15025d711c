/*
 * Suspend function object that starts ClickTrackingBlock on the storage's I/O scope whenever the
 * stored hint flow is not empty.
 */
package org.koin.generated.DefaultKy

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
public class ClickTrackingLambda(
    private val holder: StorageScopeHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
    // The casts throw if the storage or the hint value has another type.
    val standStorage: StandStorage = holder.generalRamStorage as StandStorage
    val hintFlow: String = standStorage.hintFlow.getValue() as String
    if (hintFlow != "") {
      CoroutineLauncher.launch((standStorage.coroutineScopes as ScopeProvider).ioScope,
          null, null, ClickTrackingBlock(standStorage, hintFlow, null), 3)
    }
  }
}
