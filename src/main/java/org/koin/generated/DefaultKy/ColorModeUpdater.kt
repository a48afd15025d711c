/*
 * Holds one UIColorMode, fixed at construction, and emits it into the owner's colorModeFlow
 * whenever updateColorMode is called.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.UIColorMode

internal class ColorModeUpdater(
    private val owner: UiStateHolder,
    private val colorMode: UIColorMode
) {

    suspend fun updateColorMode() {
        owner.colorModeFlow.emit(colorMode)
    }
}
