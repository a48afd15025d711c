/*
 * Runs one attempt to check the partner configuration inside a coroutine and arranges a single
 * retry when it fails. invokeSuspend waits, joins the storage's partner ID and stand jobs,
 * restores a cached config into the config store, waits for the store's own job, asks the use case
 * to check the partner, and applies the result on the main scope. The use case's checkFailed flag
 * links attempts: the first failure launches a fresh continuation with no delay as retryJob, and a
 * second failure in a row falls back to callConfig.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckConfigContinuation(
    private val delayMillis: Long,
    private val useCase: DependencyBundle,
    private val callConfig: () -> Job
) {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {
        delay(this.delayMillis)
        // The cast sits outside the try block, so a storage that is not a StandStorage throws
        // straight to the caller without starting a retry.
        val configuration = useCase.storage as StandStorage

        // Neither partner ID nor stand is being applied yet, so wait up to a day
        if (configuration.partnerIdJob == null && configuration.standJob == null) {
            LogUtils.logThrowable("CheckConfigUseCase", "Waiting for applying partnerID and stand")
            delay(1000 * 60 * 60 * 24L)
        }
        // Joining both jobs ensures the partner ID and stand are set before they are read; a null
        // job is skipped.
        configuration.partnerIdJob?.join()
        configuration.standJob?.join()

        try {
            // A blank or empty partner ID counts as missing and sends control to the catch block.
            val partnerId = configuration.getPartnerId().takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("partner ID не задан")

            val cachedConfig = useCase.configRepository.loadConfig(partnerId)
            // A cached config whose cacheTime is -1 is not restored; any other cached config is
            // saved to the store before the remote check.
            if (cachedConfig != null && cachedConfig.cacheTime != -1L) {
                LogUtils.logInfo(tag = "CONFIG", message = "восстановлен из хранилища")
                useCase.configStore.save(cachedConfig)
            }

            (useCase.configStore as ConfigRamStorageImpl).configJob?.join()

            // Any exception from the remote check lands in the catch block below.
            val remoteConfig = useCase.checkPartner(partnerId, callConfig)

            val configStore = useCase.configStore as ConfigRamStorageImpl
            // The apply step is launched but not awaited, so checkFailed is cleared before the
            // result is applied.
            configStore.scopeProvider.mainScope.launch {
                configStore.applyCheckResult(remoteConfig)
            }
            useCase.checkFailed = false

        } catch (t: Throwable) {
            // Example: the first attempt fails with checkFailed false, sets it to true and
            // launches a retry at once; if that retry fails too it takes the else branch, and if
            // it succeeds checkFailed goes back to false.
            if (!useCase.checkFailed) {
                Log.e("CheckConfigUseCase", "Failed to check partner by config", t)
                useCase.checkFailed = true
                val existingJob = useCase.retryJob

                val ioScope = useCase.scopeProvider.ioScope
                // Cancelling the earlier retry before assigning the new one leaves only the new
                // retry running from this path.
                existingJob?.cancel()
                useCase.retryJob = ioScope.launch {
                    val retryContinuation = CheckConfigContinuation(
                        delayMillis = 0,
                        useCase,
                        callConfig
                    )
                    retryContinuation.invokeSuspend(this)
                }
            } else {
                Log.e("CheckConfigUseCase", "We couldn't restore and load new config")
                // Last fallback: the job from callConfig is started and awaited, so this attempt
                // ends only after that job completes.
                val callForOldConfig = callConfig()
                callForOldConfig.join()
            }
        }
    }
}
