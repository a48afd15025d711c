/*
 * Ties configuration reads to the active stand: construction feeds the combined stand and partner
 * id flows to a StandNameUpdateContinuation in the main scope, and the getters read the config
 * model and its toggles.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import sid.sdk.global.models.StandName

class ConfigLoader(
    coroutineScopes: CoroutineScopes,
    generalRamStorage: RamStorage,
    val configRamStorage: ConfigRamStorage,
    val loadConfigUseCase: ConfigManager,
    val checkConfigUseCase: DependencyBundle
) {

    var initialized: Boolean = false

    fun getConfigStorage(): ConfigModel {
        // Throws ClassCastException unless the config storage is a ConfigRamStorageImpl;
        // getConfigState depends on this too.
        return (configRamStorage as ConfigRamStorageImpl).getConfigModel()
    }

    fun getConfigState(): Toggles {
        return getConfigStorage().toggles
    }

    init {
        val standStorage = generalRamStorage as StandStorage
        val currentStandFlow = standStorage.getCurrentStandFlow()
        val partnerIdFlow = standStorage.getPartnerIdFlow()
        // Combines the stand and partner id flows and collects them in the main scope
        @Suppress("UNCHECKED_CAST")
        combine(currentStandFlow, partnerIdFlow, StandNameUpdateContinuation(this, null) as suspend (StandName, String?) -> Unit).launchIn(
            coroutineScopes.mainScope
        )
        // Becomes true once collection is launched, before combine has delivered any pair.
        initialized = true
    }

}
