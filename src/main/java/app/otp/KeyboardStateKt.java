package app.otp;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.N;
import androidx.compose.runtime.k1_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public final class KeyboardStateKt {
    public static final MutableState rememberKeyboardState(Composer composer) {
        Object remembered = composer.x();
        Composer.a_2.a empty = Composer.a_2.a;
        // Created once per slot and starting as Closed; later passes reuse the stored state.
        if (remembered == empty) {
            remembered = k1_2.f(KeyboardState.Closed, null, 2);
            composer.q(remembered);
        }
        MutableState state = (MutableState) remembered;
        View view = (View) composer.k(AndroidCompositionLocals_androidKt.f_4);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Uses `|` rather than `||`, so both checks run on every pass.
        boolean changed = composer.z(view) | composer.z(viewTreeObserver);
        Object effect = composer.x();
        // The effect is rebuilt when the view or its observer changes, so it never keeps a stale
        // observer.
        if (changed || effect == empty) {
            effect = new KeyboardObserverEffect(viewTreeObserver, view, state, 0);
            composer.q(effect);
        }
        N.b(viewTreeObserver, (Function1) effect, composer);
        return state;
    }
}
