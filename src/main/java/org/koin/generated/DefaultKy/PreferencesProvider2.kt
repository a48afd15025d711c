/*
 * Supplies the SharedPreferences returned by L3.a_2.a, given the storage's context, Jl.x0_2.c of
 * the package name and "a_store", and the master key; a failed key Result throws from getOrThrow.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences

internal class PreferencesProvider2(private val storageParams: SessionStorage) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return L3.a_2.a(
            SessionStorage.getContext(storageParams),
            Jl.x0_2.c(SessionStorage.getContext(storageParams).packageName, "a_store"),
            SessionStorage.getMasterKey(storageParams).getOrThrow()
        )
    }
}
