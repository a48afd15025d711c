/*
 * Lifecycle observer that shares its map of ExoPlayers with PlayerLifecycleDisposable. On ON_PAUSE
 * it pauses every player, on ON_DESTROY it releases every player, and it ignores all other events.
 */
package app.ui.controls2;

import androidx.media3.exoplayer.ExoPlayer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final Map players;

    public PlayerLifecycleObserver(final Map players) {
        this.players = players;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
        // Cases are matched by enum ordinal, where ON_PAUSE is 3 and ON_DESTROY is 5 in
        // Lifecycle.Event. Only the map's values are used; its keys are never read.
        switch(event.ordinal()) {
            // ON_PAUSE
            case 3: {
                for(Object object1: this.players.entrySet()) {
                    ((ExoPlayer)((Map.Entry)object1).getValue()).pause();
                }
                break;
            }
            // ON_DESTROY
            case 5: {
                for(Object object0: this.players.entrySet()) {
                    ((ExoPlayer)((Map.Entry)object0).getValue()).release();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
