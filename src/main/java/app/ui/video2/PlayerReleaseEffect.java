/*
 * Releases the captured player when the disposable effect is disposed; the player must not be used
 * after that call.
 */
package app.ui.video2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerReleaseEffect implements DisposableEffectResult {
    public final ExoPlayer player;

    public PlayerReleaseEffect(ExoPlayer exoPlayer) {
        this.player = exoPlayer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.player.release();
    }
}
