package app.otp;

import android.view.View;
import android.view.ViewTreeObserver;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The effect KeyboardStateKt remembers: while it lasts, a KeyboardVisibilityListener on the view's tree observer keeps
 * the keyboard state up to date; on dispose the listener is removed.
 */
public final class KeyboardObserverEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    private final ViewTreeObserver viewTreeObserver;
    private final View view;
    private final MutableState keyboardState;

    public KeyboardObserverEffect(ViewTreeObserver viewTreeObserver, View view, MutableState keyboardState, int kind) {
        this.viewTreeObserver = viewTreeObserver;
        this.view = view;
        this.keyboardState = keyboardState;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        KeyboardVisibilityListener listener = new KeyboardVisibilityListener(view, keyboardState);
        viewTreeObserver.addOnGlobalLayoutListener(listener);
        return () -> {
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
            }
        };
    }
}
