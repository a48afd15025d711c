/*
 * Holds the UiRamStorage given at construction and exposes it as ramStorage.
 */
package org.koin.generated.DefaultKy

/**
 * Хранилище UiRamStorage
 * */
class SetUiModeColorUseCase(uiRamStorage: UiRamStorage) {
    val ramStorage = uiRamStorage
}
