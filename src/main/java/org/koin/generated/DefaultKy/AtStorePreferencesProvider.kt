/*
 * Acts as a SharedPreferences factory: each call opens preferences named by the package name plus
 * "at_store", typed by the owner's configuration.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences

/**
 * Поставщик хранилища для диска
 *
 * @property owner Владелец хранилища
 */
internal class AtStorePreferencesProvider(
    private val owner: AtStoreOwner
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return owner.context.getPreferences(
            name = owner.context.packageName + "at_store",
            type = owner.configuration.getOrThrow()
        )
    }
}
