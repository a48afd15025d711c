/*
 * Passes the ioScope of the owner's general RAM storage and a StandLaunchBlock for tag to
 * me.g_2.d; both casts throw if the types differ.
 */
package org.koin.generated.DefaultKy

internal class UserInfoLoadSuspendLambda(private val owner:StorageScopes2,private val tag:String):suspend (me.B_2)->Unit{
  override suspend fun invoke(scope: me.B_2){val storage=(owner.generalRamStorage as StandStorage);me.g_2.d((storage.coroutineScopes as CoroutineScopesHolder).ioScope,null,null,StandLaunchBlock(storage,tag),3)}
}
