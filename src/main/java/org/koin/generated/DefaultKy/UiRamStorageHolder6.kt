package org.koin.generated.DefaultKy

class UiRamStorageHolder6(
    val uiRamStorage: UiRamStorage
) {
    /**
     * Read once at construction; later changes to DefaultKey.value are not seen.
     */
    val defaultStorage = DefaultKey.value
}
