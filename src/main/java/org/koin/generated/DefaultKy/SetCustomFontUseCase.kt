package org.koin.generated.DefaultKy

/**
 * Holds the UI RAM storage.
 */
class SetCustomFontUseCase(
    val uiRamStorage: UiRamStorage
)
