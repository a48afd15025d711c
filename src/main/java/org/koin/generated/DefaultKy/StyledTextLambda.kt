/*
 * Captures the arguments of one ToggleableText call so Compose can replay it as a restart lambda
 * with a fresh composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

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
    private val onChange: (enabled: Boolean) -> Unit,
    private val flags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // flags gets its lowest bit set and passes through updateChangedFlags before becoming
        // changedBits, while defaultFlags is forwarded unchanged as defaultBits.
        ToggleableText(
            label = label,
            modifier = modifier,
            timeoutMillis = timeoutMillis,
            enabled = enabled,
            onChange = onChange,
            composer = composer,
            changedBits = updateChangedFlags(flags or 1),
            defaultBits = defaultFlags,
        )
    }
}
