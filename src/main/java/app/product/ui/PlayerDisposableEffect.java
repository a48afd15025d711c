package app.product.ui;

import androidx.compose.runtime.DisposableEffectResult;

import player.LifecycleOwnerHolder;

public final class PlayerDisposableEffect implements DisposableEffectResult {
    public final LifecycleOwnerHolder $player;
    public final PlayerErrorListener $listener;

    public PlayerDisposableEffect(LifecycleOwnerHolder lifecycleOwnerHolder, PlayerErrorListener playerErrorListener) {
        this.$player = lifecycleOwnerHolder;
        this.$listener = playerErrorListener;
    }

    /**
     * Detaches the error listener on disposal, so a player that outlives this composition stops
     * calling it.
     */
    @Override
    public final void dispose() {
        this.$player.removeListener(this.$listener);
    }
}
