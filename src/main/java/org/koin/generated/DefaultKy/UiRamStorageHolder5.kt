package org.koin.generated.DefaultKy

/**
 * Holds the UI RAM storage.
 */
class UiRamStorageHolder5(
    val uiRamStorage: UiRamStorage
)
