package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.MutableStateFlow
import sid.sdk.ui.models.root.UIColorMode

/** The UI colour mode of the SDK's screens; null until set by SID.ELK.setUIMode or the system mode. */
class PrimaryColorManager {
    val uiSystemColorMode = MutableStateFlow<UIColorMode?>(null)

    /** Follows the system's light/dark setting. */
    fun setSystemUIColorMode() {
        uiSystemColorMode.value = UIColorMode.AUTO
    }

    companion object {
        /** The one manager the SDK's screens read (NativeDialogLauncher.primaryColorManager). */
        val current = PrimaryColorManager()
    }
}
