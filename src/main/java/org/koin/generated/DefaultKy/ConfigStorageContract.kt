package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences

/** The SDK's preference-backed storages (ConfigStorage, SessionStorage): how they open their preferences. */
internal interface ConfigStorageContract {

    /** Opens the preferences [name] in the context [contextProvider] gives; null when that fails. */
    fun createPreferences(context: Context, name: String, contextProvider: () -> Context): SharedPreferences? =
        runCatching { contextProvider().getSharedPreferences(name, Context.MODE_PRIVATE) }.getOrNull()

    /** The preferences [factory] opens (the encrypted ones of SessionStorage); null when that fails. */
    fun createSharedPreferences(context: Context, name: String, factory: () -> SharedPreferences): SharedPreferences? =
        runCatching { factory() }.getOrNull()
}
