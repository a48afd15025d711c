package cloud.galvenor.mobile_sdk.repository

import cloud.galvenor.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.Flow

interface ConfigurationDao {
    fun get(): Configuration?

    fun observe(): Flow<Configuration?>
}
