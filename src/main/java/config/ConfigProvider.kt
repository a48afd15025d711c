package config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide configuration state. forceUpdateState turns true once the backend answers that this
 * app version must be updated.
 */
class ConfigProvider {
    val forceUpdateState: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
