package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's config held in memory: the defaults until the config load stores the partner's
 * settings; [initialized] turns true with the first stored config.
 */
class ConfigRamStorageImpl(val scopeProvider: CoroutineScopes) : ConfigRamStorage {
    override var configJob: Job? = null

    private val initializedFlow = MutableStateFlow(false)
    override val initialized: StateFlow<Boolean> = initializedFlow

    private var configModel = ConfigModel()

    fun getConfigModel(): ConfigModel = configModel

    override fun save(settings: ConfigModel) {
        configModel = settings
        initializedFlow.value = true
    }

    /** Applies the config the partner check loaded (called on the main scope). */
    fun applyCheckResult(settings: ConfigModel) = save(settings)
}
