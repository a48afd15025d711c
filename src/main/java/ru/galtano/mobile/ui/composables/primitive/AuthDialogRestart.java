/*
 * Holds the arguments of one AuthDialog call so that invoke can repeat the call later with a
 * Composer. AuthDialog's last argument is the constant 0, because no defaults mask is stored.
 */
package ru.galtano.mobile.ui.composables.primitive;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/* Re-invokes AuthDialog with the captured arguments. */
public final class AuthDialogRestart implements Function2 {
    public final String title;
    public final String message;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;
    
    public AuthDialogRestart(String title, String message, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }
    
    /**
     * The second argument must be a non-null Number, or the cast or the getClass call throws.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        ((Number)o2).getClass();
        // Bit 0 of the stored changed value is set before updateChangedFlags runs, so 4 becomes 5.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        AuthDialogKt.AuthDialog(this.title, this.message, this.onConfirm, this.onDismiss, (Composer)o, flags, 0);
        return Unit.INSTANCE;
    }
}
