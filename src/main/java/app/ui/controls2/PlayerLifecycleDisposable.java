/*
 * Cleanup object for a disposable effect. It detaches the lifecycle observer from its owner and
 * then releases every ExoPlayer in the map it shares with that observer.
 */
package app.ui.controls2;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public final class PlayerLifecycleDisposable implements DisposableEffectResult {

    public final LifecycleOwner owner;
    public final PlayerLifecycleObserver observer;
    public final Map players;

    public PlayerLifecycleDisposable(final LifecycleOwner owner, final PlayerLifecycleObserver observer, final Map players) {
        this.owner = owner;
        this.observer = observer;
        this.players = players;
    }

    @Override
    public final void dispose() {
        // The observer is removed first so that no later lifecycle event reaches players that are
        // being released. The map is not cleared, so its entries still refer to released players.
        this.owner.getLifecycle().removeObserver(this.observer);
        for(final Object object: this.players.entrySet()) {
            ((ExoPlayer)((Map.Entry)object).getValue()).release();
        }
    }
}
