package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * The SDK's encrypted preferences [name], sealed with the master key [type]: keys AES256-SIV,
 * values AES256-GCM (AtStorePreferencesProvider, AStorePreferencesProvider). Throws when the key store
 * can't be used.
 */
internal fun Context.getPreferences(name: String, type: MasterKey): SharedPreferences =
    EncryptedSharedPreferences.create(
        this,
        name,
        type,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

/** The master key of the SDK's encrypted preferences (AES256-GCM, in the Android key store). */
internal fun Context.createMasterKey(): MasterKey =
    MasterKey.Builder(this).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
