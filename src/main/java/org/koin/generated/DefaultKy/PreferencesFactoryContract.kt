package org.koin.generated.DefaultKy

/** The SDK's internal (SharedPreferences) config storage, as ConfigManager receives it; ConfigStorage implements it. */
interface PreferencesFactoryContract {
    fun loadConfig(partnerID: String): ConfigModel?
}
