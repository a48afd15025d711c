/*
 * Holds the arguments of a text-button call so it can be replayed later. invoke casts its first
 * argument to a Composer, unboxes the second, and forwards every stored field to
 * ButtonComponents.TextButton with changed flags computed from the constant 1.
 */
package app.compose.actions;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeSlotAction implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final TextStyle icon;
    public final long padding;
    public final int flags;
    public final long timeout;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * Arguments map to fields by position, not by name: selected becomes padding, mainAxisSize
     * becomes flags, mainAxisSizeValue becomes timeout, p becomes enabled and
     * horizontalArrangementValue becomes onClick.
     */
    public ComposeSlotAction(Modifier modifier, String label, TextStyle icon, long selected, int mainAxisSize, long mainAxisSizeValue, boolean p, Function0 horizontalArrangementValue, int composer) {
        this.modifier = modifier;
        this.label = label;
        this.icon = icon;        this.padding = selected;
        this.flags = mainAxisSize;
        this.timeout = mainAxisSizeValue;
        this.enabled = p;
        this.onClick = horizontalArrangementValue;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Both casts fail with ClassCastException on the wrong argument types. The Integer is
        // unboxed only as that check, and its value is dropped.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The constant 1 fixes the changed flags, so the nested call gets the same mask whatever
        // the caller passed as the second argument.
        ButtonComponents.TextButton(modifier, label, icon, padding, this.flags, this.timeout, enabled, this.onClick, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
