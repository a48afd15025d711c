package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

class CollectAllRootsUseCase(
    val uiRamStorage: UiRamStorage
) {
    /**
     * Read once at construction; later changes to DefaultKey.value are not seen.
     */
    val defaultStorage = DefaultKey.value

    /** CollectAllRootsUseCase of ElkController: hands every saved root screen and element to [handler]. */
    operator fun invoke(handler: (ELKData) -> Unit) {
        uiRamStorage.elements.value.values.toList().forEach(handler)
    }
}
