package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

class ConfigManager(
    private val configRepository: ConfigLoaderFactory,
    private val configRamStorage: ConfigProvider2,
    private val configInternalStorage: PreferencesFactoryContract,
    private val coroutineScopes: CoroutineScopes,
    private val generalRamStorage: RamStorage,
) {
    /**
     * The job is read once at construction. Later reassignment in the RAM storage is not seen
     * here.
     */
    private var configJob: Job? = configRamStorage.configJob
}
