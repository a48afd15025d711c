/*
 * Launches a StandLaunchBlock for the owner's storage and tag on that storage's IO scope.
 */
package org.koin.generated.DefaultKy

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
internal class UserInfoLoadSuspendLambda(private val owner:SetELKUserIDUseCase,private val tag:String):suspend (CoroutineScope)->Unit{
  /**
   * Either cast throws ClassCastException when the runtime type differs.
   */
  override suspend fun invoke(scope: CoroutineScope){val storage=(owner.generalRamStorage as StandStorage);CoroutineLauncher.launch((storage.coroutineScopes as CoroutineScopesHolder).ioScope,null,null,StandLaunchBlock(storage,tag),3)}
}
