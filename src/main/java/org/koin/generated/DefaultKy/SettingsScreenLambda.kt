/*
 * Stores the arguments of one ErrorCatContent call so it can be run again with a new Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import sid.sdk.global.models.SIDPreferences

/** Повторный вызов `ErrorCatContent` с сохранёнными аргументами. */
class SettingsScreenLambda(
    @JvmField val modifier: Modifier,
    @JvmField val preferences: SIDPreferences,
    @JvmField val elevation: Float,
    @JvmField val enabled: Boolean,
    @JvmField val onValueChange: Function1<Any?, Unit>,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
    // The modifier, preferences, elevation, enabled flag and both callbacks are passed back
    // unchanged. Only the changed mask is altered, by setting its lowest bit before
    // updateChangedFlags, and defaultMask stays as stored.
    PanelRestartCalls.ErrorCatContent(
        modifier,
        preferences,
        elevation,
        enabled,
        onValueChange,
        onDismiss,
        composer,
        updateChangedFlags(changed or 1),
        defaultMask
    )
    return
  }
}
