/*
 * Restart lambda that re-invokes PanelRestartCalls.ToggleableText with the arguments captured at
 * construction whenever Compose calls it with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

/**
 * Лямбда перезапуска для [ToggleableText].
 *
 * @property label Текст для [ToggleableText].
 */
internal class StyledTextLambda(
    private val label: String,
    private val modifier: Modifier,
    private val timeoutMillis: Long,
    private val enabled: Boolean,
    private val onChange: (TextLayoutResult) -> Unit,
    private val flags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // The incoming changed argument is ignored. The captured flags get their lowest bit set (6
        // becomes 7) before updateChangedFlags, and defaultFlags passes through unchanged.
        PanelRestartCalls.ToggleableText(
            label,
            modifier,
            timeoutMillis,
            enabled,
            onChange,
            composer,
            updateChangedFlags(flags or 1),
            defaultFlags,
        )
    }
}
