package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * The SDK's app-token storage ([AppTokenStorage], ServiceTwo / ServiceInstance of the container):
 * the encrypted preferences "<package>at_store" that [AtStorePreferencesProvider] opens. The token
 * is kept as its stored entity ([PaintSpec], "AppTokenEntity"), the form SpecMappers converts.
 *
 * Like [SessionStorage]: when the master key or the preferences can't be had (no Android key
 * store), reads give null and saves and clears do nothing.
 */
class AtStoreOwner(val context: Context) : AppTokenStorage {

    /** The master key; a failure stays in the Result. */
    val configuration: Result<androidx.security.crypto.MasterKey> = runCatching { context.createMasterKey() }

    private val preferences: SharedPreferences? = runCatching { AtStorePreferencesProvider(this).invoke() }.getOrNull()

    private val lock = ReentrantReadWriteLock()

    override fun load(): AppTokenModel? {
        val json = lock.read { preferences?.getString(KEY, null) } ?: return null
        return runCatching { JsonConfig.JSON.decodeFromString(PaintSpec.serializer(), json).toPaintConfig() }.getOrNull()
    }

    override fun save(model: AppTokenModel) {
        val json = JsonConfig.JSON.encodeToString(PaintSpec.serializer(), model.toPaintState())
        lock.write { preferences?.edit()?.putString(KEY, json)?.apply() }
    }

    override fun clear() {
        lock.write { preferences?.edit()?.remove(KEY)?.apply() }
    }

    private companion object {
        // CHOSEN: the preference key of the stored token (the tree names none).
        const val KEY = "app_token"
    }
}
