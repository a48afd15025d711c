/*
 * A DisposableEffect result whose dispose does nothing, for effects that need no cleanup.
 */
package ru.galtano.mobile.ui.composables.primitive

internal class EmptyDisposable : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
    }
}
