package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * The SDK's config as held in memory (configRamStorage); ConfigRamStorageImpl stores the loaded settings.
 */
interface ConfigRamStorage {

    /** The job that loads the config, while one runs. */
    val configJob: Job?

    /** true once a config has been stored. */
    val initialized: StateFlow<Boolean>

    /** Stores the partner's settings (loaded or restored from the internal storage). */
    fun save(settings: ConfigModel)
}
