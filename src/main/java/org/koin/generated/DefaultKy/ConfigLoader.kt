package org.koin.generated.DefaultKy

import flows.StandFlowCollector
import support.compat.RandomUtil

/**
 * Starts collecting the stand and partner id flows as soon as it is constructed.
 */
class ConfigLoader(
    coroutineScopes: CoroutineScopes,
    generalRamStorage: RamStorage,
    val configRamStorage: ConfigProvider2,
    val loadConfigUseCase: ConfigManager,
    val checkConfigUseCase: DependencyBundle
) {

    var initialized: Boolean = false

    fun getConfigStorage(): ConfigModel {
        // Throws unless configRamStorage is a ConfigRamStorageImpl.
        return (configRamStorage as ConfigRamStorageImpl).getConfigModel()
    }

    fun getConfigState(): Toggles {
        return getConfigStorage().toggles
    }

    init {
        // Throws unless generalRamStorage is a StandStorage.
        val standStorage = generalRamStorage as StandStorage
        val currentStandFlow = standStorage.getCurrentStandFlow()
        val partnerIdFlow = standStorage.getPartnerIdFlow()
        // Combines the stand and partner id flows and collects them in the main scope
        RandomUtil.launch(
            StandFlowCollector(currentStandFlow, partnerIdFlow, StandNameUpdateContinuation(this, null)),
            (coroutineScopes as CoroutineScopesImpl).mainScope
        )
        // This is set once the launch call returns, before any collection completes.
        initialized = true
    }

}
