/*
 * Disposal handle that keeps a player and a PlayerErrorListener together, so dispose can pass that
 * exact listener instance to the player's j method.
 */
package app.gallery.video;

import androidx.compose.runtime.J_2;

import n2.w_2;

public final class PlayerListenerDisposable implements J_2 {
    public final w_2 player;

    public final PlayerErrorListener listener;

    public PlayerListenerDisposable(w_2 player, PlayerErrorListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        this.player.j(this.listener);
    }
}
