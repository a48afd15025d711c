package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The SDK's screen colours, in the form the lowered screens call them (Color's companion and the composer). */
object SidColors {
    /** The background of the SDK's full screens: ElkTheme's background for the current mode. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun screenBackground(companion: Color.Companion, composer: Composer): Color = companion.background()
}
