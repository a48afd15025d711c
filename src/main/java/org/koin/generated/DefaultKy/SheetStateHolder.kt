/*
 * Keeps the sheet's progress (starting at 0.0), selected pair (starting null) and visibility
 * (starting false) in mutable flows, and publishes each through SheetStateSource as a read-only
 * StateFlow.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SheetStateHolder(coroutineScopes: CoroutineScopes) : SheetStateSource {
    val coroutineScopes: CoroutineScopes

    override val progressState: StateFlow<Float>

    val progress: MutableStateFlow<Float> = MutableStateFlow(0.0f)

    override val selectedItemState: StateFlow<Pair<String, String>?>

    val selectedItem: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)

    override val isVisibleState: StateFlow<Boolean>

    val isVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        this.coroutineScopes = coroutineScopes
        // asStateFlow wraps the same flow, so writes to progress show up at once, while readers
        // cannot cast it back to write.
        this.progressState = this.progress.asStateFlow()
        this.selectedItemState = this.selectedItem.asStateFlow()
        this.isVisibleState = this.isVisible.asStateFlow()
    }
}
