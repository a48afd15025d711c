package org.koin.generated.DefaultKy

import android.content.Context
import kotlinx.coroutines.Job

/**
 * The SDK's config check (CheckConfigUseCase): on each stand / partner id change ConfigLoader starts
 * CheckConfigContinuation on scopeProvider's IO scope and keeps it in job; a failed check is retried
 * once through retryJob. Built by DependencyProvider2.
 */
class DependencyBundle internal constructor(
    @JvmField val scopeProvider: CoroutineScopes,
    @JvmField val storage: RamStorage,
    @JvmField val configStore: ConfigRamStorage,
    @JvmField val configRepository: PreferencesFactoryContract,
    @JvmField internal val analyticsStorage: AnalyticsStorage,
    @JvmField val context: Context,
) {
    @JvmField var job: Job? = null
    @JvmField var retryJob: Job? = null
    @JvmField var checkFailed: Boolean = false

    /**
     * Checks the partner against the SDK's server: runs the config load (callConfig, which fetches
     * and stores the config) and reads back the config stored for [partnerId]; throws when none
     * was stored, which sends CheckConfigContinuation to its failure path.
     */
    suspend fun checkPartner(partnerId: String, callConfig: () -> Job): ConfigModel {
        callConfig().join()
        return configRepository.loadConfig(partnerId)
            ?: throw IllegalStateException("Config of partner $partnerId was not loaded")
    }
}
