/*
 * Releases the held player when the disposable effect that returned it ends.
 */
package app.ui.video2

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerReleaseEffect(
    private val player: ExoPlayer,
) : DisposableEffectResult {

    override fun dispose() {
        player.release()
    }
}
