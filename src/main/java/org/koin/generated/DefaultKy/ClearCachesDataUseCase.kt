package org.koin.generated.DefaultKy

/**
 * Holds the UiRamStorage it is constructed with and declares no behaviour.
 */
internal class ClearCachesDataUseCase(val uiRamStorage: UiRamStorage)
