/*
 * Result of a Compose DisposableEffect. It detaches the captured PauseReleaseObserver from the
 * captured Lifecycle when Compose disposes the effect.
 */
package app.productcard;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final /* synthetic */ Lifecycle $lifecycle;
    public final /* synthetic */ PauseReleaseObserver $observer_inlined;

    public LifecycleObserverDisposable(Lifecycle lifecycle, PauseReleaseObserver pauseReleaseObserver) {
        this.$lifecycle = lifecycle;
        this.$observer_inlined = pauseReleaseObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // After removal the observer no longer pauses or releases its players on later lifecycle
        // events.
        this.$lifecycle.removeObserver(this.$observer_inlined);
    }
}
