/*
 * Holds the config loader, the RAM and preference storages and the coroutine scopes for shared
 * use.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

class ConfigManager(
    val configRepository: ConfigLoaderFactory,
    val configRamStorage: ConfigRamStorage,
    val configInternalStorage: PreferencesFactoryContract,
    val coroutineScopes: CoroutineScopes,
    val generalRamStorage: RamStorage,
) {
    /**
     * Copied from the RAM storage once at construction, so reassigning it later does not update
     * configRamStorage.
     */
    var configJob: Job? = configRamStorage.configJob
}
