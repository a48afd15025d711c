/*
 * Holds a screen state and five callbacks that are captured once, and forwards them unchanged to
 * ZenriMexScreen each time it is composed. The incoming change-flag argument is ignored, and a
 * fixed value from ComposeUtils.r(1) is passed instead.
 */
package app.evrovex;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import evrovex.ZenriMexScreenKt;
import zenrimex.ZenriMexState;

/**
 * Composable wrapper that passes the stored state and the five callbacks on to
 * ZenriMexScreen.
 */
public final class ScreenContent implements Function2 {
    public final ZenriMexState state;
    public final Function0 onClick;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function1 onChange;

    /**
     * The trailing int is accepted but not stored.
     */
    public ScreenContent(ZenriMexState state, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, int i) {
        this.state = state;
        this.onClick = function0;
        this.onBack = function02;
        this.onCancel = function03;
        this.onRetry = function04;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        Composer composer2 = (Composer) composer;
        // changedInt is not read, so every call passes the same flags regardless of what the
        // caller supplied.
        int changed = ComposeUtils.r(1);
        ZenriMexScreenKt.ZenriMexScreen(this.state, this.onClick, this.onBack, this.onCancel, this.onRetry, this.onChange, composer2, changed);
        return Unit.INSTANCE;
    }
}
