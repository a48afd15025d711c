/*
 * Captures every argument of one StatusCard call inside a two-argument lambda. Later, that call
 * can be made with only a Composer and a flags value, and the captured state, content and colours
 * are forwarded unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ListSectionContent(
    val state: ListSectionState,
    val content: Function2<Composer, Int, Unit>,
    val modifier: Modifier,
    val startColor: Long,
    val endColor: Long,
    val borderColor: Long,
    val shadowColor: Long,
    val onAction: Function0<Unit>,
    val changed: Int,
    val changedMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The flags argument is ignored. The lowest bit of the captured changed value is forced on
     * before updateChangedFlags, so changed = 4 becomes 5, while changedMask passes through as is.
     */
    override fun invoke(composer: Composer, flags: Int) {
        StatusCardComponents.StatusCard(
            statusState = state,
            content = content,
            modifier = modifier,
            gradientStartColor = startColor,
            gradientEndColor = endColor,
            borderColor = borderColor,
            shadowColor = shadowColor,
            onAction = onAction,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changedMask = changedMask
        )
    }
}
