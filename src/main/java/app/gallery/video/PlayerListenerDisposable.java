/*
 * Detaches a PlayerErrorListener from a Player when the Compose effect that returned this object
 * is disposed, either on leaving composition or on a key change.
 */
package app.gallery.video;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.media3.common.Player;

/**
 * On dispose, passes the exact listener instance held here to player.removeListener().
 */
public final class PlayerListenerDisposable implements DisposableEffectResult {
    public final Player player;

    public final PlayerErrorListener listener;

    public PlayerListenerDisposable(Player player, PlayerErrorListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        this.player.removeListener(this.listener);
    }
}
