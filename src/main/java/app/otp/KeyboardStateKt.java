/*
 * Returns a Compose state holding the keyboard state, which starts at KeyboardState.Closed. It
 * also ties a KeyboardObserverEffect, built from the current view, its ViewTreeObserver and that
 * state, to the observer through DisposableEffect. The state object survives recomposition, while
 * the effect is rebuilt when the view or observer instance changes.
 */
package app.otp;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

public final class KeyboardStateKt {
    public static final MutableState rememberKeyboardState(Composer composer) {
        Object remembered = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // On first composition the slot still holds the empty marker, so the state is created and
        // stored.
        if (remembered == empty) {
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(KeyboardState.Closed, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The two results are combined with a non-short-circuit OR, so both changedInstance calls
        // run and record their values on every pass.
        boolean changed = composer.changedInstance(view) | composer.changedInstance(viewTreeObserver);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new KeyboardObserverEffect(viewTreeObserver, view, state, 0);
            composer.updateRememberedValue(effect);
        }
        // Keyed on the observer, so a new ViewTreeObserver disposes the old effect and starts the
        // new one.
        androidx.compose.runtime.EffectsKt.DisposableEffect(viewTreeObserver, (Function1) effect, composer, 0);
        return state;
    }
}
