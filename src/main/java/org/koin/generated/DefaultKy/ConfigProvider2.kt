package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

/**
 * The SDK's config as held in memory (configRamStorage); ConfigRamStorageImpl stores the loaded settings.
 */
interface ConfigProvider2 {

    /** The job that loads the config, while one runs. */
    val configJob: Job?
}
