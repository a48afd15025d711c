package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Passes the captured arguments to showAdDetails through the given composer, with the changed flags
 * (bit 0 forced on) and the default mask of the original call. p2 is never read.
 */
class ScreenContentLambda4(
    private val data: BannerActionHandler,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
    private val onAction: (() -> Unit)?,
    // Changed flags and default mask of the original call
    private val default: Int,
    private val default1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        AdBannerComposables.showAdDetails(
            data,
            modifier,
            content,
            onAction,
            p1,
            updateChangedFlags(default or 1),
            default1,
        )
    }
}
