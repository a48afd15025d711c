/*
 * Reads the hint flow string from the holder's RAM storage and, when it is not empty, hands a
 * ClickTrackingBlock and the storage's ioScope to me.g_2.d.
 */
package org.koin.generated.DefaultKy

public class ClickTrackingLambda(
    private val holder: StorageScopeHolder,
) : suspend (me.B_2) -> Unit {
    override suspend fun invoke(p1: me.B_2): Unit {
    val standStorage: StandStorage = holder.generalRamStorage as StandStorage
    val hintFlow: String = standStorage.hintFlow.getValue() as String
    if (hintFlow != "") {
      me.g_2.d((standStorage.coroutineScopes as ScopeProvider).ioScope,
          null, null, ClickTrackingBlock(standStorage, hintFlow, null), 3)
    }
  }
}
