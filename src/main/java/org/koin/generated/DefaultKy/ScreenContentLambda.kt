/*
 * Stores the arguments of one renderElkContent call, including the content lambda, four color
 * values and the click handler, so Compose can replay the call with a fresh Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKData

/** Повторный вызов composable-функции с сохранёнными аргументами. */
class ScreenContentLambda(
    @JvmField val scope: ListSectionState,
    @JvmField val content: Function2<ELKData?, Click?, Unit>,
    @JvmField val modifier: Modifier,
    @JvmField val primaryColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val tertiaryColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // The stored values are passed in their stored order, with the composer placed before the
    // changed mask. The mask has its lowest bit set before updateChangedFlags, and defaultMask is
    // passed unchanged.
    PanelRestartCalls.renderElkContent(
        scope,
        content,
        modifier,
        primaryColor,
        secondaryColor,
        tertiaryColor,
        accentColor,
        onClick,
        composer,
        updateChangedFlags(changed or 1),
        defaultMask
    )
    return
  }
}
