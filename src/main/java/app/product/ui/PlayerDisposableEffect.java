/*
 * Cleanup result for a Compose disposable effect. When disposed, it removes the captured listener
 * from the ExoPlayer, so the player stops notifying that listener.
 */
package app.product.ui;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposableEffect implements DisposableEffectResult {
    public final ExoPlayer $player;
    public final PlayerErrorListener $listener;

    public PlayerDisposableEffect(ExoPlayer lifecycleOwnerHolder, PlayerErrorListener playerErrorListener) {
        this.$player = lifecycleOwnerHolder;
        this.$listener = playerErrorListener;
    }

    @Override
    public final void dispose() {
        this.$player.removeListener(this.$listener);
    }
}
