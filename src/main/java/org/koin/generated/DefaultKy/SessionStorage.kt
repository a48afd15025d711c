/*
 * Keeps one log identifier under sid_log_uid in the a_store preferences, guarded by a read-write
 * lock that is created on first use. Reads hold the read lock and writes hold the write lock. When
 * preferences is null, every call does nothing and reads return null.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKey
import java.util.concurrent.locks.ReentrantReadWriteLock

internal class SessionStorage(
    internal val context: Context,
) : ConfigStorageContract, AuthSharedPreferencesStorage {

    /**
     * Wrapping the key in Result means a key that cannot be built does not make construction
     * throw.
     */
    internal val masterKey: Result<MasterKey> = runCatching {
        val builder = MasterKey.Builder(context)
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        builder.build()
    }

    private val preferences: SharedPreferences? =
        createSharedPreferences(context, "a_store", AStorePreferencesProvider(this))

    private val lock = lazy {
        ReentrantReadWriteLock()
    }

    override fun getSavedLogUid(): String? {
        val name = "MAU_STORAGE"
        val lock = lock.value.readLock()
        lock.lock()
        val savedLogUid = try {
            preferences?.getString("sid_log_uid", null)
        } finally {
            lock.unlock()
        }
        LogUtils.logInfo(name, "loaded - $savedLogUid")
        return savedLogUid
    }

    fun saveLogUid(logUID: String) {
        val name = "MAU_STORAGE"
        LogUtils.logInfo(name, "saved - $logUID")
        val lock = lock
        val rl = lock.value.readLock()
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so this thread's read
        // holds are released first. For example, with two read holds and no write hold, li = 2:
        // there are two unlocks now and two relocks in finally, before the write lock is freed. If
        // the thread already holds the write lock, li = 0.
        val mw = lock.value.writeHoldCount
        val li = if (mw == 0) lock.value.readHoldCount else 0
        repeat(li, { rl.unlock() })
        val l = lock.value.writeLock()
        l.lock()
        try {
            preferences?.edit()?.putString("sid_log_uid", logUID)?.apply()
        } finally {
            repeat(li, { rl.lock() })
            l.unlock()
        }
    }

    fun clearLogUid() {
        val name = "MAU_STORAGE"
        LogUtils.logInfo(name, "cleared")
        val lock = lock
        val rl = lock.value.readLock()
        val mw = lock.value.writeHoldCount
        val li = if (mw == 0) lock.value.readHoldCount else 0
        repeat(li, { rl.unlock() })
        val l = lock.value.writeLock()
        l.lock()
        try {
            preferences?.edit()?.remove("sid_log_uid")?.apply()
        } finally {
            repeat(li, { rl.lock() })
            l.unlock()
        }
    }
}
