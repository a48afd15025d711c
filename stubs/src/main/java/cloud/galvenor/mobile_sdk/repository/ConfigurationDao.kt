// Stand-in for the Galvenor push and in-app messaging SDK's ConfigurationDao: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.repository

import cloud.galvenor.mobile_sdk.models.Configuration
import kotlinx.coroutines.flow.Flow

interface ConfigurationDao {
    fun get(): Configuration?

    fun observe(): Flow<Configuration?>
}
