/*
 * Returns SharedPreferences on each call, opened through the session context under the package
 * name plus a suffix, with the master key required.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences

internal class AStorePreferencesProvider(private val storageParams: SessionStorage) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return storageParams.context.getPreferences(
            storageParams.context.packageName + "a_store",
            storageParams.masterKey.getOrThrow()
        )
    }
}
