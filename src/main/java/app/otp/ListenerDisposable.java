package app.otp;

import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Holds the exact observer and listener pair so that dispose() removes that same registration.
 * Removing it from a different observer instance would leave the listener attached.
 */
public final class ListenerDisposable implements DisposableEffectResult {

    public final ViewTreeObserver viewTreeObserver;

    public final KeyboardVisibilityListener keyboardVisibilityListener;

    public ListenerDisposable(ViewTreeObserver viewTreeObserver, KeyboardVisibilityListener keyboardVisibilityListener) {
        this.viewTreeObserver = viewTreeObserver;
        this.keyboardVisibilityListener = keyboardVisibilityListener;
    }

    @Override
    public final void dispose() {
        this.viewTreeObserver.removeOnGlobalLayoutListener(this.keyboardVisibilityListener);
    }
}
