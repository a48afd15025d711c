/*
 * Builds a coroutine block that waits expirationTime milliseconds, then waits for the partner-id
 * and stand jobs before loading config. On AppTokenSuccess it builds settings for the current
 * stand and saves them to both RAM and internal storage. On ScreenLoadException it only logs.
 * Other response types do nothing.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun loadConfigCoroutine(expirationTime: Long, owner: ConfigManager): suspend CoroutineScope.() -> Unit = {
	runCatching {
		delay(expirationTime)
		val generalRamStorage = owner.generalRamStorage 
		(generalRamStorage as StandStorage).partnerIdJob?.join() 
		val generalRamStorage2 = owner.generalRamStorage 
		(generalRamStorage2 as StandStorage).standJob?.join() 
		val standName = (owner.generalRamStorage as StandStorage)
				 .currentStand 
			
		when (val response = (owner.configRepository as ConfigRepositoryImpl).load()) {
			 is AppTokenSuccess<*> -> { 
				val config = response.body as ConfigResponse
				val settings = config.createSettings(
				   partnerID = (owner.generalRamStorage as StandStorage).getPartnerId() 
				   , stand = standName) 
				 
				(owner.configRamStorage as ConfigRamStorageImpl).save(settings) 
				 
				(owner.configInternalStorage as ConfigStorage).saveConfig(config, standName) 
				 logInfo("LoadConfigUseCase", "Config was loaded", false, 12) 
			} 
			is ScreenLoadException -> { 
				Log.e("LoadConfigUseCase", response.errorMessage) 
			} 
		} 
	}.onFailure { throw it }
}
