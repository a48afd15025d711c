/*
 * Keeps one configuration as a JSON string in shared preferences and reads it back, with a
 * read-write lock around the preference access. saveConfig builds a request from the response and
 * stand, turns it into JSON and writes it under the write lock. loadConfig reads the string under
 * the read lock, parses it as StoredSidConfig and converts it with createResult for the given
 * partner ID. Both methods log what they handled.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import sid.sdk.global.models.StandName

internal class ConfigStorage(private val context: Context) : ConfigStorageContract, PreferencesFactoryContract {

    /**
     * Nullable, so when there are no preferences loadConfig returns null and saveConfig only logs.
     */
    private val preferences: SharedPreferences? = createPreferences(context, "config_store") { context }
    private val lock = ReentrantReadWriteLock()

    override fun loadConfig(partnerID: String): ConfigModel? {
        var request: ConfigModel? = null

        // The lock covers only the string read; parsing and conversion run outside it.
        val configJson = lock.read {
            preferences?.getString(KEY_CONFIG, "")
        }

        // A null string or a null parse result leaves request null, so the caller gets null.
        val data = configJson?.parse<StoredSidConfig>()
        data?.let { request = createResult(data, partnerID) }

        logInfo(LOG_TAG, "Запрошен - $data")
        logInfo(LOG_TAG, "Преобразован - $request")

        return request
    }

    fun saveConfig(config: ConfigResponse, stand: StandName) {
        val request = config.buildRequest(stand)
        val requestJson = request.toJson()

        lock.write {
            // apply() commits the edit in memory and writes to disk in the background; a null JSON
            // result is stored as an empty string.
            preferences?.edit()?.putString(KEY_CONFIG, requestJson ?: "")?.apply()
        }
        logInfo(LOG_TAG, "Сохранен - $request")
    }

    private companion object {
        const val KEY_CONFIG = "sid_config"
        const val LOG_TAG = "CONFIG_STORAGE"
    }

}
