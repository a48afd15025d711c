/*
 * Keeps the UiRamStorage passed to the constructor in ramStorage.
 */
package org.koin.generated.DefaultKy

/**
 * Хранилище UiRamStorage
 * */
class UiRamStorageHolder7(uiRamStorage: UiRamStorage) {
    val ramStorage = uiRamStorage
}
