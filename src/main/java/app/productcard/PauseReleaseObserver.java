/*
 * Lifecycle observer that controls every ExoPlayer stored as a value in the captured map. On one
 * event it pauses them all. On another it stops and then releases each of them.
 * LifecycleObserverDisposable removes this observer from its Lifecycle.
 */
package app.productcard;

import java.util.Iterator;
import java.util.Map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

public final class PauseReleaseObserver implements LifecycleEventObserver {
    public final /* synthetic */ Map $players;

    public PauseReleaseObserver(Map map) {
        this.$players = map;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The case is chosen by the event's ordinal, so the case numbers depend on the declaration
        // order of Lifecycle.Event. Ordinal 4 and every other event fall through to a plain
        // return.
        int ordinal = event.ordinal();
        Map map = this.$players;
        switch (ordinal) {
            case 3:
                // ON_PAUSE
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    ((ExoPlayer) ((Map.Entry) it.next()).getValue()).pause();
                }
                return;
            case 4:
            default:
                return;
            case 5:
                // ON_DESTROY
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    ExoPlayer lifecycleOwnerHolder2 = (ExoPlayer) ((Map.Entry) it2.next()).getValue();
                    // Each player is stopped before it is released. The map keeps its entries
                    // afterwards, so released players stay reachable through it.
                    lifecycleOwnerHolder2.stop();
                    lifecycleOwnerHolder2.release();
                }
                return;
        }
    }
}
